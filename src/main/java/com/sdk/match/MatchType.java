package com.sdk.match;

/**
 * Each request subclass passes its own constant to MatchRequest.
 */
public enum MatchType {
	
	/** User has picked who will be matched against. */
	CHOSEN_MATCH,
	/** User is matched against a random player. */
	RANDOM_MATCH,
	/** User is matched against a friend. */
	FRIEND_MATCH;

}
