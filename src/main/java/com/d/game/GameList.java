/*
 * List of games that share one TurnStatus, rebuilt from saved records at construction. For each
 * record, the factory makes a channel operation from the game id, the local user id and the
 * opponent's id, and the database's GameFactory builds the Game. A record that throws is logged
 * and skipped, so one bad record does not stop the rest. add ignores a game whose id is already
 * present, and sortGames orders games newest first.
 */
package com.d.game;

import playn.core.PlayN;

import com.auth.PublicUser;
import com.sdk.channel.ChannelFactory;
import com.sdk.channel.ChannelOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class GameList {
	static final Comparator<Game> LAST_TIME_ORDER = new LastTimeComparator();

	protected final TurnStatus status;
	/**
	 * Filled in saved order and never sorted until sortGames is called.
	 */
	protected final List<Game> games;

	GameList(GameDatabase manager, ChannelFactory factory, String localUserId, TurnStatus status, List<GameRecord> savedGames) {
		this.status = status;
		this.games = new ArrayList<Game>();

		Iterator<GameRecord> iterator = savedGames.iterator();

		while (iterator.hasNext()) {
			GameRecord savedGame = iterator.next();

			try {
				String gameId = savedGame.getGameId();
				PublicUser otherUser = savedGame.getRemoteUser();
				// A record with no remote user throws here and is skipped like any other failure.
				ChannelOperation connection = factory.createOperation(gameId, localUserId, otherUser.getId());

				Game game = manager.getGameFactory().create(manager, connection, otherUser, savedGame);

				this.games.add(game);
			} catch (Exception e) {
				PlayN.log().error("Couldn't restore game:" + savedGame, e);
			}
		}
	}

	public void sortGames() {
		Collections.sort(this.games, LAST_TIME_ORDER);
	}

	void add(Game game) {
		// The duplicate check scans the whole list by id, so each add is linear in the list size.
		if (!this.containsGameId(game.getGameId())) {
			this.games.add(game);
		}
	}

	/**
	 * Returns true at the first game whose id equals gameId; an empty list, or a null gameId,
	 * gives false.
	 */
	public boolean containsGameId(String gameId) {
		Iterator<Game> iterator = this.games.iterator();

		Game g;
		do {
			if (!iterator.hasNext()) {
				return false;
			}

			g = iterator.next();
		} while(!g.getGameId().equals(gameId));

		return true;
	}

	/**
	 * Returns the live backing list, not a copy; changing the list while iterating it throws
	 * ConcurrentModificationException.
	 */
	public Iterable<Game> getGames() {
		return this.games;
	}

	void remove(Game game) {
		// Removes the first game equal to the argument; if none is equal, nothing changes.
		this.games.remove(game);
	}

	TurnStatus getStatus() {
		return this.status;
	}
}
