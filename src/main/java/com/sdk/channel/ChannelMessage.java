/*
 * Serializable value carrying one channel payload with its receiver, channel and sender IDs; after
 * construction only the sequence number can change.
 */
package com.sdk.channel;

import java.io.Serializable;

public class ChannelMessage implements Serializable {
	private final String receiverId;
	private final String channelId;
	private final String senderId;
	private final String payload;
	/**
	 * The public constructor sets this to -1, and only setSeq changes it.
	 */
	private long seq;

	/**
	 * Leaves every field null and the sequence at -1; it is private, so code outside the class
	 * can't call it.
	 */
	private ChannelMessage() {
		this(null, null, null, null);
	}

	public ChannelMessage(String receiverId, String channelId, String senderId, String payload) {
		this.receiverId = receiverId;
		this.channelId = channelId;
		this.senderId = senderId;
		this.payload = payload;

		this.seq = -1;
	}

	public String getSenderId() {
		return this.senderId;
	}

	public void setSeq(long seq) {
		this.seq = seq;
	}

	public String getReceiverId() {
		return this.receiverId;
	}

	public String getChannelId() {
		return this.channelId;
	}

	public String getPayload() {
		return this.payload;
	}

	public long getSeq() {
		return this.seq;
	}
	
	/**
	 * Prints all five fields in order; StringBuilder.append writes a null ID or payload as "null".
	 */
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("[");
		stringBuilder.append("receiverId=").append(this.receiverId);
		stringBuilder.append(", channelId=").append(this.channelId);
		stringBuilder.append(", senderId=").append(this.senderId);
		stringBuilder.append(", payload=").append(this.payload);
		stringBuilder.append(", seq=").append(this.seq);
		stringBuilder.append("]");
		return stringBuilder.toString();
	}
}
