package com.sdk.channel;

import com.auth.Storage;
import com.d.f.model.convert.Config;
import com.d.f.model.convert.ChannelMessageSender;
import com.d.f.model.convert.ChannelMessageSenderImpl;
import com.d.f.model.convert.SendTask;
import com.d.f.model.convert.SessionRequest;

public class ChannelFactory {
	
	private final String appKey;
	private final Storage session;
	private final ChannelMessageSender request;
	
	public ChannelFactory(String appKey, Storage session) {
		// This form creates its sender on the channel (message) server URL.
		this(appKey, session, new ChannelMessageSenderImpl(Config.environment.msgUrl, session));
	}
	
	ChannelFactory(String appKey, Storage session, ChannelMessageSender request) {
		this.appKey = appKey;
		this.session = session;
		this.request = request;
	}

	public ChannelOperation createOperation(String recipient, String endPoint, String activityName) {
		// A null activityName yields a SessionRequest and any other value a SendTask. Both share
		// this factory's app key, session and sender.
		if(activityName == null)
			return new SessionRequest(appKey, session, request, recipient, endPoint);
		else
			return new SendTask(appKey, session, request, recipient, endPoint, activityName);
	}
	
}
