package com.d.game;

import com.sdk.channel.ChannelFactory;
import com.app.core.util.Preconditions;

import java.util.Iterator;
import java.util.List;

/**
 * Capped at 10, with at most one game per opponent id, sorted newest first.
 */
public final class RecentGameList extends CappedGameList {
	RecentGameList(GameDatabase manager, ChannelFactory factory, String userAddress, List<GameRecord> savedGames) {
		super(manager, factory, userAddress, savedGames, 10);
	}

	@Override
	synchronized void add(Game game) {
		// Only online games whose opponent has an id are accepted.
		Preconditions.checkState(game.getGameData().getGameMode().isOnlineMode());
		Preconditions.checkState(game.getOpponent().hasId());
		String userId = game.getOpponent().getId();
		Game duplicate = null;
		Iterator<Game> iterator = this.games.iterator();

		while (iterator.hasNext()) {
			Game g = iterator.next();
			if (g.getOpponent().getId().equals(userId)) {
				duplicate = g;
				break;
			}
		}

		// Replaces any earlier game for the same profile id before adding.
		if (duplicate != null) {
			this.remove(duplicate);
		}

		super.add(game);
		this.sortGames();
	}
}
