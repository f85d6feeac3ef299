package com.talvenor.quest.events;

import com.talvenor.quest.questmap.QuestLevel;

/**
 * A level together with a score reached in it
 */
public final class LevelScore {
    private final QuestLevel level;
    /**
     * Kept as part of the event payload; only the level has a getter.
     */
    private final int score;

    public LevelScore(QuestLevel level, int score) {
        this.level = level;
        this.score = score;
    }

    public QuestLevel getLevel() {
        return level;
    }
}
