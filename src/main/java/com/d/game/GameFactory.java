/*
 * Builds a live Game from a saved GameRecord, a connection and an opponent.
 */
package com.d.game;

import com.sdk.channel.ChannelOperation;
import com.auth.PublicUser;

public interface GameFactory {
	Game create(final GameDatabase lobby, final ChannelOperation connection, final PublicUser opponent, final GameRecord gameRecord);
}
