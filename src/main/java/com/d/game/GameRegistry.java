/*
 * Sorts a player's games into one GameList per TurnStatus and keeps a RecentGameList of finished
 * games. The constructor rebuilds each list from a GameSnapshot and then calls indexGames, which
 * moves any game whose live status no longer matches its list. After that, moveGame keeps the
 * lists in step with status changes and adds newly completed games to history; single-player games
 * are never moved.
 */
package com.d.game;

import com.sdk.channel.ChannelFactory;
import com.app.core.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GameRegistry {
	/**
	 * One list per status key; getListByStatus returns null for a status that was never put.
	 */
	private final Map<TurnStatus, GameList> gamesByStatus = new HashMap<>();
	private final RecentGameList history;

	GameRegistry(final GameDatabase lobby, final ChannelFactory factory, final GameSnapshot snapshot) {
		final String playerId = snapshot.getUserProfile().getId();
		final GameList playerTurnGames = new GameList(lobby, factory, playerId, TurnStatus.PLAYER_TURN, snapshot.getPlayerTurnGames());
		gamesByStatus.put(playerTurnGames.getStatus(), playerTurnGames);
		final GameList opponentTurnGames = new GameList(lobby, factory, playerId, TurnStatus.OPPONENT_TURN, snapshot.getOpponentTurnGames());
		gamesByStatus.put(opponentTurnGames.getStatus(), opponentTurnGames);
		// This list is stored under the status CappedGameList reports, not under a constant.
		final GameList expiredGames = new CappedGameList(lobby, factory, playerId, snapshot.getExpiredGames());
		gamesByStatus.put(expiredGames.getStatus(), expiredGames);
		history = new RecentGameList(lobby, factory, playerId, snapshot.getCompletedGames());
		indexGames();
		// Expired games go into history after indexing. A game moved to COMPLETED during indexing
		// is added once more here, which RecentGameList.add keeps as its one entry for that player.
		for (final Game game : expiredGames.getGames()) {
			history.add(game);
		}
	}

	// Moves every game into the list that matches its current turn status.
	private void indexGames() {
		for (final TurnStatus playableStatus : TurnStatus.values()) {
			// Iterates a copy because moveGame removes from and adds to the very list being
			// walked.
			for (final Game game : ListUtils.copyOf(getListByStatus(playableStatus).getGames())) {
				// Each game is taken to sit in the list for playableStatus; moveGame does nothing
				// when its live status is the same.
				moveGame(game, playableStatus, game.getStatus());
			}
		}
	}

	public GameList getListByStatus(final TurnStatus status) {
		return gamesByStatus.get(status);
	}

	public Game findGame(final String gameId) {
		for (final TurnStatus status : TurnStatus.values()) {
			// Checks every status list, not only the two playable ones; returns the first match or
			// null.
			for (final Game g : ListUtils.copyOf(getListByStatus(status).getGames())) {
				if (g.getGameId().equals(gameId)) {
					return g;
				}
			}
		}
		return null;
	}

	/**
	 * Only player-turn and opponent-turn games are included; the COMPLETED list and history are
	 * left out.
	 */
	public List<Game> getAllGames() {
		final List<Game> games = new ArrayList<>();
		for (Game game : getPlayerTurnList().getGames()) {
			games.add(game);
		}
		for (Game game : getOpponentTurnList().getGames()) {
			games.add(game);
		}
		return games;
	}

	public void addGame(final Game game) {
		// The target list comes from the game's live state, so its controller must already be set.
		getListByStatus(game.getCurrentState().getStatus()).add(game);
	}

	/**
	 * Synchronized, so two moves cannot interleave their remove and add steps.
	 */
	public synchronized void moveGame(final Game game, TurnStatus oldStatus, TurnStatus newStatus) {
		// Single-player games stay where they are, and an unchanged status does nothing, not even
		// a re-sort.
		if ((game.getGameData().getGameMode() != GameMode.SINGLE_PLAYER) && (oldStatus != newStatus)) {
			final GameList listToSourceFrom = getListByStatus(oldStatus);
			final GameList listToMoveTo = getListByStatus(newStatus);
			if (oldStatus != newStatus) {
				listToSourceFrom.remove(game);
				listToMoveTo.add(game);
				// Only a move into COMPLETED reaches history; for example, PLAYER_TURN to
				// COMPLETED removes the game from the player-turn list and adds it to the
				// completed list and to history.
				if (newStatus == TurnStatus.COMPLETED) {
					history.add(game);
				}
			}
			// Both lists are re-sorted after the move so their order reflects the change.
			listToSourceFrom.sortGames();
			listToMoveTo.sortGames();
		}
	}

	public RecentGameList getHistory() {
		return history;
	}

	public GameList getPlayerTurnList() {
		return gamesByStatus.get(TurnStatus.PLAYER_TURN);
	}

	public GameList getOpponentTurnList() {
		return gamesByStatus.get(TurnStatus.OPPONENT_TURN);
	}

	public GameList getCompletedList() {
		return gamesByStatus.get(TurnStatus.COMPLETED);
	}
}
