/*
 * Holds a player's saved progress for one quest level: its words, unlock and finish flags, top and
 * latest scores, and its list of game results. UserFacade restores instances from JSON or builds
 * them with createDefaultLevelData, then changes the results list in place. updateTopScore
 * publishes HIGH_SCORE when the score improves, and UserFacade answers that event by saving the
 * level.
 */
package com.talvenor.quest.user;

import com.talvenor.quest.events.LevelEvents;
import com.talvenor.quest.events.LevelScore;
import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.vocab.WordSource;
import com.obvara.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class QuestLevelUserData {
    private final QuestLevel level;
    private final List<String> words;
    private boolean unlocked;
    private boolean finished;
    private int topScore;
    private int latestScore;
    private List<GameResult> results;

    public QuestLevelUserData(final QuestLevel level,
                              final List<String> words,
                              boolean unlocked,
                              boolean finished,
                              int topScore,
                              int latestScore,
                              List<GameResult> results) {
        this.level = level;
        this.words = words;
        this.unlocked = unlocked;
        this.finished = finished;
        this.topScore = topScore;
        this.latestScore = latestScore;
        this.results = results;
    }

    /**
     * Finishing is one-way: nothing here clears the flag, so a repeat call changes nothing.
     */
    public void finish() {
        if (!finished) {
            finished = true;
        }
    }

    /**
     * Used when a level has no saved JSON. The words come from wordSource by level index, and the
     * level starts unfinished with both scores 0 and an empty, mutable results list. Example:
     * index 3 gives a locked level.
     */
    public static QuestLevelUserData createDefaultLevelData(final Quest quest, final QuestLevel level, WordSource wordSource) {
        // Only the first level starts unlocked
        return new QuestLevelUserData(level,
                wordSource.getWordsForLevel(level.getIndex()),
                level.getIndex() == 1,
                false,
                0,
                0,
                new ArrayList<GameResult>());
    }

    public int getLatestScore() {
        return latestScore;
    }

    /**
     * Returns the live list. UserFacade.recordResult inserts into and trims it directly.
     */
    public List<GameResult> getResults() {
        return results;
    }

    public int getTopScore() {
        return topScore;
    }

    public List<String> getWords() {
        return words;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void unlock() {
        if (!unlocked) {
            unlocked = true;
        }
    }

    /**
     * latestScore is overwritten on every call. The level's scorer decides whether the new score
     * beats topScore, so "better" need not mean larger.
     */
    public void updateTopScore(int currentScore) {
        latestScore = currentScore;

        if (level.getScorer().isBetterScore(currentScore, topScore)) {
            topScore = currentScore;
            // The event carries the new top score, and UserFacade's high-score listener writes
            // this level to preferences when it arrives.
            EventBus.instance.publish(LevelEvents.HIGH_SCORE, new LevelScore(level, topScore));
        }
    }
}
