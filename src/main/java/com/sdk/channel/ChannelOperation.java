package com.sdk.channel;

import com.auth.Storage;

/**
 * Base for channel calls. The channel ID, user ID and storage are fixed at creation.
 */
public abstract class ChannelOperation {
	
	protected final String channelId;
	protected final String userId;
	protected final Storage storage;

	protected ChannelOperation(String channelId, String userId, Storage storage) {
		this.storage = storage;
		this.channelId = channelId;
		this.userId = userId;
	}
	
	public abstract void send(String payload);
	public abstract void execute();

	public String getChannelId() {
		return channelId;
	}

}
