package com.d.game;

import com.auth.PublicUser;
import com.sdk.match.MatchType;

/**
 * Immutable GAME_INVITE event holding the sender, game id, settings, and event time.
 */
public final class GameInviteMessage extends GameEvent {
	private final MatchType sender;
	private final String gameId;
	private final PublicUser settings;

	public GameInviteMessage(MatchType user, String id, PublicUser settings, long time) {
		super(EventType.GAME_INVITE, time);
		this.sender = user;
		this.gameId = id;
		this.settings = settings;
	}

	public String getGameId() {
		return this.gameId;
	}

	public PublicUser getSettings() {
		return this.settings;
	}

	public MatchType getSender() {
		return this.sender;
	}
}
