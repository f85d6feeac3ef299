/*
 * Immutable saved form of one game: the opponent, the opponent's cached profile, the turn counter,
 * the game data as text, the state and the last update time. GameFactory turns a record back into
 * a live Game, and SERIALIZER writes it to JSON and reads it back.
 */
package com.d.game;

import com.auth.PublicUser;
import com.client.core.json.JsonMapper;

public final class GameRecord {
	public static final JsonMapper<GameRecord> SERIALIZER = new GameRecordSerializer();

	private final String gameId;
	private final PublicUser remoteUser;
	private final UserProfile remoteProfile;
	private final int turnId;
	private final String gameData;
	/**
	 * May be null when the stored name matched no registered state.
	 */
	private final GameState gameState;
	/**
	 * Never negative when the record is read through SERIALIZER.
	 */
	private final long lastUpdateTime;

	public GameRecord(final String gameId, final PublicUser remoteUser, final UserProfile remoteProfile, final int turnId, final String gameData, final GameState gameState, final long lastUpdateTime) {
		this.gameId = gameId;
		this.remoteUser = remoteUser;
		this.remoteProfile = remoteProfile;
		this.turnId = turnId;
		this.gameData = gameData;
		this.gameState = gameState;
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getGameId() {
		return gameId;
	}

	public PublicUser getRemoteUser() {
		return remoteUser;
	}

	public int getTurnId() {
		return turnId;
	}

	public String getGameData() {
		return gameData;
	}

	public GameState getGameState() {
		return gameState;
	}

	public UserProfile getRemoteProfile() {
		return remoteProfile;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}
}
