/*
 * Immutable chat line holding text, sender ID and creation time, checked on construction and
 * compared by value; CONVERTER turns it to and from JSON.
 */
package com.sdk.game.chat;

import com.client.core.json.JsonMapper;
import com.app.core.util.Preconditions;
import com.app.core.util.StringUtils;

public final class ChatMessage {
	
	public static final JsonMapper<ChatMessage> CONVERTER = new ChatMessageConverter();

	private final String		text;
	private final long			creationTime;
	private final String		senderId;

	/**
	 * Rejects an empty sender or text and a negative time through Preconditions; a time of zero
	 * passes.
	 */
	public ChatMessage(String text, String senderId, long creationTime) {
		Preconditions.checkArgument((StringUtils.isNotEmpty(senderId)));
		Preconditions.checkArgument((StringUtils.isNotEmpty(text)));
		Preconditions.checkArgument((creationTime >= 0));

		this.text = text;
		this.senderId = senderId;
		this.creationTime = creationTime;
	}

	public String getText() {
		return text;
	}

	public String getSenderId() {
		return senderId;
	}

	public long getCreationTime() {
		return creationTime;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ChatMessage)) {
			return false;
		}
		ChatMessage other = (ChatMessage) obj;
		return ((creationTime == other.creationTime) && (senderId.equals(other.senderId)) && (text.equals(other.text)));
	}

	@Override
	public int hashCode() {
		// Uses only time and sender, a subset of what equals compares, so equal messages share a
		// hash; the cast keeps just the low 32 bits of the time.
		return ((int) creationTime) + senderId.hashCode();
	}
	
}
