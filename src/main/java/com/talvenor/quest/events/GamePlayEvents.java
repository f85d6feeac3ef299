package com.talvenor.quest.events;

import com.d.f.model.TypedKey;

/**
 * Container for {@link TypedKey}s used when one of the main game play events occurs
 */
public final class GamePlayEvents {
    /**
     * Can be used to listen for when game play completes
     */
    public final static TypedKey<GamePlayResult> GAME_PLAY_COMPLETE = new TypedKey<GamePlayResult>("GamePlayComplete");
}
