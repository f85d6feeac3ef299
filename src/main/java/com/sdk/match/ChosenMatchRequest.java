/*
 * Match request in which the user names the opponents; its type is always CHOSEN_MATCH.
 */
package com.sdk.match;

import com.auth.PublicUser;
import java.util.ArrayList;
import java.util.List;

public final class ChosenMatchRequest extends MatchRequest {

	/** The user's ID. */
	private final String userId;
	/** List of opponent IDs. */
	private final List<String> opponentIds;

	@Deprecated
    private final PublicUser fallbackPlayerId = null;

	/**
	 * Gives a null user, an empty ArrayList of opponents and a server-coordinated match.
	 */
	public ChosenMatchRequest() {
		this(null, new ArrayList<String>(), true);
	}

	public ChosenMatchRequest(String userId, List<String> opponentIds, boolean serverCoordinatedMatch) {
		super(MatchType.CHOSEN_MATCH, serverCoordinatedMatch);
		this.userId = userId;
		// The list is stored as given, so the caller's later changes show through getOpponentIds.
		this.opponentIds = opponentIds;
	}

	public String getUserId(){
		// Returns the fallback user's ID only when userId is null and fallbackPlayerId is set;
		// otherwise it returns userId, which may be null.
		return (this.userId == null && this.fallbackPlayerId != null) ? this.fallbackPlayerId.getId() : this.userId;
	}

	public List<String> getOpponentIds() {
		return this.opponentIds;
	}

	@Override
	public String toString(){
		StringBuilder stringBuilder = new StringBuilder("[");
		stringBuilder.append("matchType=").append(matchType);
		stringBuilder.append(", serverCoordinatedMatch=").append(serverCoordinatedMatch);
		stringBuilder.append("userId=").append(this.userId);
		stringBuilder.append(", opponentIds=").append(this.opponentIds);
		stringBuilder.append("]");

		return stringBuilder.toString();
	}

}
