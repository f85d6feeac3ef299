/*
 * Shared view of levels and tags: a display name and a scorer.
 */
package com.talvenor.quest.questmap;

import com.talvenor.quest.score.Scorer;

public interface QuestNode {
    String getName();
    Scorer getScorer();
}
