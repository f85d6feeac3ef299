/*
 * Immutable description of one quest level: its name, position index, drawable id and scorer.
 * Quest uses the index to find the following level, and toString returns the name.
 */
package com.talvenor.quest.questmap;

import com.talvenor.quest.score.Scorer;

public class QuestLevel implements QuestNode {

    private final String name;
    private final int index;
    private final int levelDrawableId;
    private final Scorer scorer;

    public QuestLevel(String name, int index, int levelDrawableId, Scorer scorer) {
        this.name = name;
        this.index = index;
        this.levelDrawableId = levelDrawableId;
        this.scorer = scorer;
    }

    public int getDrawableId() {
        return levelDrawableId;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Scorer getScorer() {
        return scorer;
    }

    @Override
    public String toString() {
        return name;
    }

}
