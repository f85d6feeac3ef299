/*
 * Carries an invitation as a GameEvent: the constructor passes the GAME_INVITE type and the time
 * to GameEvent and keeps the other three values as given, with no null checks.
 */
package com.d.game;

import com.auth.PublicUser;
import com.sdk.match.MatchType;

/**
 * Immutable GAME_INVITE event holding the match type, game id, sender, and event time.
 */
public final class GameInviteMessage extends GameEvent {
	private final MatchType matchType;
	private final String gameId;
	private final PublicUser sender;

	public GameInviteMessage(MatchType matchType, String gameId, PublicUser sender, long time) {
		super(EventType.GAME_INVITE, time);
		this.matchType = matchType;
		this.gameId = gameId;
		this.sender = sender;
	}

	public String getGameId() {
		return this.gameId;
	}

	public PublicUser getSender() {
		return this.sender;
	}

	public MatchType getMatchType() {
		return this.matchType;
	}
}
