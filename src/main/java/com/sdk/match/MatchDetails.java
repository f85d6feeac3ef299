/*
 * Holds one match's channel operation, player IDs, owner, type and per-user requests, with lookups
 * that MatchPairing reads when pairing players.
 */
package com.sdk.match;

import com.auth.PublicUser;
import com.sdk.channel.ChannelOperation;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MatchDetails {
	
	private ChannelOperation channelOperation;
	
	private List<String> playerIds;
	private PublicUser ownerId;
	private Set<Map.Entry<String, MatchRequest>> matchRequestEntries;
	private MatchType matchType;

	public ChannelOperation getChannelOperation() {
		return channelOperation;
	}

	public boolean isFirstPlayer(String userId) {
		// Needs a non-empty player list: a null or empty list throws rather than returning false.
		return playerIds.get(0).equals(userId);
	}

	/**
	 * Scans the entries in order and returns null when the entries are null or no key equals the
	 * ID.
	 */
	public MatchRequest getMatchRequest(String userId) {
		if (matchRequestEntries != null) {
			for (Map.Entry<String, MatchRequest> entry : matchRequestEntries) {
				if (entry.getKey().equals(userId)) {
					return entry.getValue();
				}
			}
		}
		return null;
	}

	public PublicUser getOwner() {
		return ownerId;
	}

	public MatchType getMatchType() {
		return matchType;
	}

	public boolean hasTwoPlayers() {
		return playerIds != null && playerIds.size() == 2;
	}
}
