/*
 * Converts ChatMessage to and from a PlayN JSON object under three string keys; the untyped
 * toJsonObject and fromJsonObject overrides cast and delegate to the typed toBundle and
 * fromBundle.
 */
package com.sdk.game.chat;

import playn.core.Json;
import playn.core.PlayN;
import com.client.core.json.JsonMapper;

class ChatMessageConverter extends JsonMapper {
	
	private static final String MSG_TEXT = "msgText";
	private static final String SENDER_ID = "senderId";
	private static final String CREATION_TIME = "creationTime";

	public Json.Object toBundle(ChatMessage original){
		Json.Object bundle = PlayN.json().createObject();
		bundle.put(MSG_TEXT, original.getText());
		bundle.put(SENDER_ID, original.getSenderId());
		// The time is stored as a decimal string, so fromBundle has to parse it back.
		bundle.put(CREATION_TIME, String.valueOf(original.getCreationTime()));
		return bundle;
	}

	@Override
	public Json.Object toJsonObject(Object original){
			return toBundle((ChatMessage)original);
	}
	
	public ChatMessage fromBundle(Json.Object bundle){
		ChatMessage message = null;
		// A null bundle yields null rather than a message.
		if(bundle == null){
			return message;
		}
		String text = bundle.getString(MSG_TEXT);
		String senderId = bundle.getString(SENDER_ID);
		long creationTime = 0;
		// Long.parseLong throws NumberFormatException on a missing or non-numeric value, which
		// leaves the time at zero; the ChatMessage constructor accepts zero, so a bad time is not
		// an error.
		try{
			creationTime = Long.parseLong(bundle.getString(CREATION_TIME));
		}catch(NumberFormatException ignore){
			
		}
		
		return new ChatMessage(text, senderId, creationTime);
	}
	
	@Override
	public Object fromJsonObject(Json.Object bundle){
		return fromBundle(bundle);
	}

}
