/*
 * Bundles the saved lobby: the user plus four lists of game records, split into player-turn,
 * opponent-turn, expired and completed games; GameRegistry's constructor reads it to build its
 * lists. A null user is replaced by a new User and a null list by an empty ArrayList, so no getter
 * returns null. Non-null lists are kept as given.
 */
package com.d.game;

import com.auth.User;
import com.client.core.json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

final class GameSnapshot {
	/**
	 * Reads and writes the whole snapshot as JSON.
	 */
	public static final JsonMapper<GameSnapshot> SERIALIZER = new LobbyStateConverter();
	private User userProfile;
	private final List<GameRecord> playerTurnGames;
	private final List<GameRecord> opponentTurnGames;
	private final List<GameRecord> expiredGames;
	private final List<GameRecord> completedGames;

	public GameSnapshot() {
		// Yields an empty snapshot with a new User.
		this(null, null, null, null, null);
	}

	public GameSnapshot(final User userProfile, final List<GameRecord> playerTurnGames, final List<GameRecord> opponentTurnGames, final List<GameRecord> expiredGames, final List<GameRecord> completedGames) {
		this.userProfile = (userProfile == null ? new User() : userProfile);
		this.playerTurnGames = (playerTurnGames == null ? new ArrayList<>() : playerTurnGames);
		this.opponentTurnGames = (opponentTurnGames == null ? new ArrayList<>() : opponentTurnGames);
		this.expiredGames = (expiredGames == null ? new ArrayList<>() : expiredGames);
		this.completedGames = (completedGames == null ? new ArrayList<>() : completedGames);
	}

	public User getUserProfile() {
		return userProfile;
	}

	public List<GameRecord> getPlayerTurnGames() {
		return playerTurnGames;
	}

	public List<GameRecord> getOpponentTurnGames() {
		return opponentTurnGames;
	}

	public List<GameRecord> getExpiredGames() {
		return expiredGames;
	}

	public List<GameRecord> getCompletedGames() {
		return completedGames;
	}
}
