/*
 * Serializable base for match requests, holding the match type and the server-coordination flag
 * that subclasses pass up and print in their toString.
 */
package com.sdk.match;

import java.io.Serializable;

public class MatchRequest implements Serializable {
	
	/** The type of this request. */
	protected final MatchType matchType;
	/** Whether to attempt a server-coordinated match. */
	protected final boolean serverCoordinatedMatch;
	
	/**
	 * Each subclass fixes its own type: RandomMatchRequest always passes true for coordination,
	 * and FriendMatchRequest passes false.
	 */
	public MatchRequest(MatchType matchType, boolean serverCoordinatedMatch) {
		this.matchType = matchType;
		this.serverCoordinatedMatch = serverCoordinatedMatch;
	}
	
	public boolean isServerCoordinatedMatch() {
		return serverCoordinatedMatch;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("[");
		stringBuilder.append("matchType=").append(matchType);
		stringBuilder.append(", serverCoordinatedMatch=").append(serverCoordinatedMatch);
		stringBuilder.append("]");

		return stringBuilder.toString();
	}
	
}
