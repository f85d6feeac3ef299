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

	private final String matchName;
	private final Storage session;
	private final FeedRequestTag request;
	private final AuthService connection;
	private final ChannelFactory channelFactory;
	
	MatchRequestCore(String matchName, Storage session, FeedRequestTag request, AuthService gmsConnection, ChannelFactory channelFactory) {
		this.matchName = matchName;
		this.session = session;
		this.request = request;
		this.connection = gmsConnection;
		this.channelFactory = channelFactory;
	}
	
	MatchRequestCore(String endPoint, Storage session, AuthService gmsConnection, ChannelFactory channelFactory) {
		// endPoint is stored as matchName.
		this(endPoint, session, new FeedRequest(Config.environment.gamingUrl, session), gmsConnection, channelFactory);
	}
	
}
