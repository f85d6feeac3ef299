package com.sdk.channel;

import com.auth.Storage;

/**
 * Base for channel calls. The channel ID, user ID and session are fixed at creation.
 */
public abstract class ChannelOperation {
	
	protected final String channelId;
	protected final String userId;
	protected final Storage session;

	protected ChannelOperation(String channelId, String userId, Storage session) {
		this.session = session;
		this.channelId = channelId;
		this.userId = userId;
	}
	
	public abstract void send(String payload);
	public abstract void execute();

	public String getChannelId() {
		return channelId;
	}

}
