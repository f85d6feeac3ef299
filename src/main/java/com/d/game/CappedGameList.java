/*
 * Game list with status COMPLETED that keeps at most maxSize games, five unless a subclass passes
 * another cap. After each add it drops the game with the smallest last-update time until the size
 * fits. Adds go through GameList.add, so a game whose id is already present is ignored, but
 * trimming still runs.
 */
package com.d.game;

import com.sdk.channel.ChannelFactory;

import java.util.Iterator;
import java.util.List;

class CappedGameList extends GameList {
	private final int maxSize;

	CappedGameList(GameDatabase manager, ChannelFactory factory, String localUserId, List<GameRecord> savedGames) {
		this(manager, factory, localUserId, savedGames, 5);
	}

	protected CappedGameList(GameDatabase manager, ChannelFactory factory, String localUserId, List<GameRecord> savedGames, int max) {
		super(manager, factory, localUserId, TurnStatus.COMPLETED, savedGames);
		this.maxSize = max;
	}

	/**
	 * Finds the minimum by a linear scan, then removes that game by equality; an empty list is
	 * left as it is.
	 */
	private void removeOldest() {
		if (!this.games.isEmpty()) {
			Game oldestGame = this.games.get(0);
			Iterator<Game> iterator = this.games.iterator();

			while (iterator.hasNext()) {
				Game game = iterator.next();
				// Strict less-than keeps the first-listed game among ties, e.g. times 7, 3, 3
				// remove the first 3.
				if (game.getLastUpdateTime() < oldestGame.getLastUpdateTime()) {
					oldestGame = game;
				}
			}

			this.games.remove(oldestGame);
		}
	}

	@Override
	void add(Game game) {
		super.add(game);

		// A loop rather than an if, because records restored in the constructor are not trimmed;
		// e.g. 7 restored games with a cap of 5 lose their two oldest on the next add.
		while(this.games.size() > this.maxSize) {
			this.removeOldest();
		}
	}
}
