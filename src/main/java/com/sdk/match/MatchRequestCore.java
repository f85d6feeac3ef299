package com.sdk.match;

import com.auth.AuthService;
import com.auth.Storage;
import com.sdk.channel.ChannelFactory;
import com.d.f.model.convert.Config;
import com.d.f.model.convert.FeedRequest;
import com.d.f.model.convert.FeedRequestTag;

/**
 * Holds what match calls need. The shorter constructor builds its own request on the MATCH
 * executor pool from the same storage.
 */
public class MatchRequestCore {

	private final String appId;
	private final Storage storage;
	private final FeedRequestTag request;
	private final AuthService connection;
	private final ChannelFactory channelFactory;
	
	MatchRequestCore(String appId, Storage storage, FeedRequestTag request, AuthService gmsConnection, ChannelFactory channelFactory) {
		this.appId = appId;
		this.storage = storage;
		this.request = request;
		this.connection = gmsConnection;
		this.channelFactory = channelFactory;
	}
	
	MatchRequestCore(String appId, Storage storage, AuthService gmsConnection, ChannelFactory channelFactory) {
		this(appId, storage, new FeedRequest(Config.environment.gamingUrl, storage), gmsConnection, channelFactory);
	}
	
}
