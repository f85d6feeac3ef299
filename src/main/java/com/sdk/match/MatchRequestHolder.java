/*
 * Wraps one MatchRequestCore built with the shorter constructor, so the core makes its own request
 * object from the given storage.
 */
package com.sdk.match;

import com.auth.AuthService;
import com.auth.Storage;
import com.sdk.channel.ChannelFactory;

public class MatchRequestHolder {
	
	private final MatchRequestCore core;
	
	public MatchRequestHolder(String appId, Storage storage, AuthService gmsConnection, ChannelFactory channelFactory) {
		this.core = new MatchRequestCore(appId, storage, gmsConnection, channelFactory);
	}
	
	public MatchRequestCore getCore() {
		return core;
	}

}
