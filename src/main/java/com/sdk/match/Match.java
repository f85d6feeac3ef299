/*
 * Serializable match record holding an ID, a set of players, match requests keyed by user ID, and
 * a list of request IDs. The three-argument constructor puts one user's request into the map,
 * leaves players empty and sets request IDs to null.
 */
package com.sdk.match;

import com.auth.PublicUser;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Match implements Serializable {

	private final String id;
	private final Map<String, MatchRequest> matchRequests;
	private final List<String> requestIds; // ID of corresponding requests
	private final Set<PublicUser> players;

	/**
	 * Resolves to the three-argument constructor, so the result has no ID, no players, a null
	 * request map and null request IDs.
	 */
	private Match() {
		this(null, null, null);
	}

	public Match(String matchId, String userId, MatchRequest matchRequest) {
		this(matchId, null, createRequestMap(userId, matchRequest), null);
	}

	private static Map<String, MatchRequest> createRequestMap(String userId, MatchRequest matchRequest){
		// A null user or request gives a null map, not an empty one.
		if(userId == null || matchRequest == null) return null;
		Map<String, MatchRequest> result = new HashMap<String, MatchRequest>();
		result.put(userId, matchRequest);
		return result;
	}

	public Match(String matchId, Set<PublicUser> players, Map<String, MatchRequest> matchRequests, List<String> requestIds){
		this.id = matchId;
		// Only players gets a default; a null request map or ID list is kept as null.
		this.players = (players == null) ? new HashSet<PublicUser>() : players;
		this.matchRequests = matchRequests;
		this.requestIds = requestIds;
	}

	public String getId(){
		return id;
	}
	
	public boolean hasId(){
		return (id != null);
	}
	
	public List<String> getRequestIds() {
		return requestIds;
	}
	
	public Iterable<PublicUser> getPlayers(){
		return players;
	}

	public Set<Map.Entry<String, MatchRequest>> getMatchRequestEntries(){
		// Dereferences the map directly, so it throws NullPointerException when the match was
		// built with a null map.
		return matchRequests.entrySet();
	}

	@Override
	public String toString(){
		StringBuilder stringBuilder = new StringBuilder("[");
		stringBuilder.append("id=").append(id);
		stringBuilder.append(", players=").append(players);
		stringBuilder.append(", matchRequests=").append(matchRequests);
		stringBuilder.append("]");

		return stringBuilder.toString();
	}
	
}
