package com.sdk.game.chat;

import b.b.h;
import b.b.r;
import com.client.core.json.JsonMapper;

class ChatMessageConverter extends JsonMapper {
	
	private static final String MSG_TEXT = "msgText";
	private static final String SENDER_ID = "senderId";
	private static final String CREATION_TIME = "creationTime";

	public h toBundle(ChatMessage original){
		h bundle = r.d().b();
		bundle.a(MSG_TEXT, original.getText());
		bundle.a(SENDER_ID, original.getSenderId());
		// The time is stored as a decimal string, and fromBundle parses it back with
		// Long.parseLong.
		bundle.a(CREATION_TIME, String.valueOf(original.getCreationTime()));
		return bundle;
	}

	@Override
	public h toJson(Object original){
			return toBundle((ChatMessage)original);
	}
	
	public ChatMessage fromBundle(h bundle){
		ChatMessage message = null;
		// A null bundle yields null rather than a message.
		if(bundle == null){
			return message;
		}
		String text = bundle.c(MSG_TEXT);
		String senderId = bundle.c(SENDER_ID);
		// A missing or non-numeric time becomes 0, which the ChatMessage constructor accepts.
		long creationTime = 0;
		try{
			creationTime = Long.parseLong(bundle.c(CREATION_TIME));
		}catch(NumberFormatException ignore){
			
		}
		
		return new ChatMessage(text, senderId, creationTime);
	}
	
	@Override
	public Object fromJson(h bundle){
		return fromBundle(bundle);
	}

}
