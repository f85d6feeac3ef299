package com.sdk.match;

import com.auth.AuthService;
import com.auth.Storage;
import com.sdk.channel.ChannelFactory;
import com.d.f.model.convert.Config;
import com.d.f.model.convert.FeedRequest;
import com.d.f.model.convert.FeedRequestTag;

/**
 * Holds what match calls need. The shorter constructor builds its own request on the MATCH
 * executor pool from the same session.
 */
public class MatchRequestCore {

	private final String appKey;
	private final Storage session;
	private final FeedRequestTag request;
	private final AuthService connection;
	private final ChannelFactory channelFactory;
	
	MatchRequestCore(String appKey, Storage session, FeedRequestTag request, AuthService gmsConnection, ChannelFactory channelFactory) {
		this.appKey = appKey;
		this.session = session;
		this.request = request;
		this.connection = gmsConnection;
		this.channelFactory = channelFactory;
	}
	
	MatchRequestCore(String appKey, Storage session, AuthService gmsConnection, ChannelFactory channelFactory) {
		this(appKey, session, new FeedRequest(Config.environment.gamingUrl, session), gmsConnection, channelFactory);
	}
	
}
