package com.sdk.channel;

import com.auth.Storage;
import com.d.f.model.convert.Config;
import com.d.f.model.convert.ChannelMessageSender;
import com.d.f.model.convert.ChannelMessageSenderImpl;
import com.d.f.model.convert.SendTask;
import com.d.f.model.convert.SessionRequest;

public class ChannelFactory {
	
	private final String appId;
	private final Storage storage;
	private final ChannelMessageSender request;
	
	public ChannelFactory(String appId, Storage storage) {
		// This form creates its sender on the channel (message) server URL.
		this(appId, storage, new ChannelMessageSenderImpl(Config.environment.msgUrl, storage));
	}
	
	ChannelFactory(String appId, Storage storage, ChannelMessageSender request) {
		this.appId = appId;
		this.storage = storage;
		this.request = request;
	}

	public ChannelOperation createOperation(String channelId, String senderId, String receiverId) {
		// A null receiverId yields a SessionRequest and any other value a SendTask. Both share
		// this factory's app id, storage and sender.
		if(receiverId == null)
			return new SessionRequest(appId, storage, request, channelId, senderId);
		else
			return new SendTask(appId, storage, request, channelId, senderId, receiverId);
	}
	
}
