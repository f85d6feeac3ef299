/*
 * Typed event keys for level unlocks, new high scores and finished multiplayer games, each
 * carrying its payload type.
 */
package com.talvenor.quest.events;

import com.talvenor.quest.questmap.QuestLevel;
import com.d.f.model.TypedKey;
import com.d.game.Game;

public class LevelEvents {
    /**
     * Object will have the {@link QuestLevel} that is unlocked
     */
    public static final TypedKey<QuestLevel> LEVEL_UNLOCKED = new TypedKey<QuestLevel>("levelUnlocked");

    /**
     * Carries a LevelScore pairing the level with the score reached in it.
     */
    public static final TypedKey<LevelScore> HIGH_SCORE = new TypedKey<LevelScore>("highScore");

    public static final TypedKey<Game> MULTIPLAYER_GAME_COMPLETE = new TypedKey<Game>("MultiplayerGameComplete");
}
