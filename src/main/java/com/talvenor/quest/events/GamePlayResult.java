/*
 * Immutable bundle a sender fills when a play ends: quest, node, quiz challenge, its results and a
 * millisecond time; listeners read them through getters.
 */
package com.talvenor.quest.events;

import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestNode;
import com.talvenor.quest.trymph.ChallengeResults;
import com.talvenor.quest.trymph.QuizChallenge;
import com.d.game.GameDatabase;

/**
 * Data carried by the game play complete event
 */
public final class GamePlayResult {
    /**
     * Supplied by the sender, but there is no getter, so listeners cannot read it from this
     * object.
     */
    private final GameDatabase profile;
    private final Quest quest;
    private final QuestNode node;
    private final QuizChallenge challenge;
    private final ChallengeResults results;
    /**
     * Kept exactly as passed in milliseconds; no range or sign check is made.
     */
    private final long timeMillis;

    /**
     * All fields are final and set once here; none is checked for null.
     */
    public GamePlayResult(GameDatabase profile, Quest quest, QuestNode node, QuizChallenge challenge, ChallengeResults results, long timeMillis) {
        this.profile = profile;
        this.quest = quest;
        this.node = node;
        this.challenge = challenge;
        this.results = results;
        this.timeMillis = timeMillis;
    }

    /**
     * Getters return the stored references, so every listener sharing this result sees the same
     * objects.
     */
    public Quest getQuest() {
        return quest;
    }

    public QuestNode getNode() {
        return node;
    }

    public ChallengeResults getResults() {
        return results;
    }

    public QuizChallenge getChallenge() {
        return challenge;
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}
