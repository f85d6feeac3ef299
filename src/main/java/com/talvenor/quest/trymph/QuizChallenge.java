package com.talvenor.quest.trymph;

import com.talvenor.quest.challenge.score.GradeScoringCriteria;
import com.talvenor.quest.questmap.QuestNode;
import com.app.core.util.Preconditions;

import java.util.List;

/**
 * Immutable object that stores the quiz parameters which includes a given list of questions asked in an quiz challenge
 * and other parameters that are associated with the quiz session.
 */

public final class QuizChallenge {
    /** Expected time per question */
    private static final int SIX_SECONDS_IN_MILLIS = 6000;

    private final List<ChallengeEntry> entries;
    private final QuestNode questNode;
    private final BoardType boardType;
    private final int numQuestions;
    private final int difficulty;
    private final GradeScoringCriteria scoringCriteria;

    public QuizChallenge(final List<ChallengeEntry> entries, final QuestNode questNode, final BoardType boardType,
            final int numQuestions, final int difficulty, final GradeScoringCriteria scoringCriteria) {
        Preconditions.checkNotNull(questNode);
        // At least one entry is required, and numQuestions must be between 1 and the entry count.
        // For example, 12 entries allow 1 to 12 questions.
        Preconditions.checkArgument(entries != null && entries.size() > 0);
        Preconditions.checkArgument(numQuestions > 0 && entries.size() >= numQuestions);
        // Difficulty starts at 1.
        Preconditions.checkArgument(difficulty > 0);
        Preconditions.checkNotNull(boardType);
        Preconditions.checkNotNull(scoringCriteria);

        // The list is kept as passed in.
        this.entries = entries;
        this.questNode = questNode;
        this.boardType = boardType;
        this.numQuestions = numQuestions;
        this.difficulty = difficulty;
        this.scoringCriteria = scoringCriteria;
    }

    public BoardType getBoardType() {
        return boardType;
    }

    /** Returns the quiz header configuration */
    public QuizChallengeConfig getChallengeConfig() {
        // A new config is built on every call. It is checked again, so the board's clock type must
        // match the scoring criteria.
        return new QuizChallengeConfig(questNode, boardType, numQuestions, difficulty, scoringCriteria);
    }

    /** Returns an integer representing a step in an increasing difficulty levels for this quiz */
    public int getDifficulty() {
        return difficulty;
    }

    public List<ChallengeEntry> getEntries() {
        return entries;
    }

    public ChallengeEntry getEntry(final int index) {
        // An index outside 0 to size() - 1 throws IndexOutOfBoundsException.
        return entries.get(index);
    }

    /** Returns the expected duration for a challenge in milliseconds */
    public long getExpectedDurationMillis() {
        // The number of questions times 6000 ms. For example, 10 questions give 60000 ms. The
        // entry count does not matter.
        return numQuestions * SIX_SECONDS_IN_MILLIS;
    }

    /**
     * The desired number of entries to appear in a quiz. In most cases, this should reflect the number of entries as
     * returned by {@link #size()}. But in case we have a source with insufficient details/entries, this may be smaller
     * than what {@link #size()}
     */
    public int getNumQuestions() {
        return numQuestions;
    }

    public GradeScoringCriteria getScoringCriteria() {
        return scoringCriteria;
    }

    public int size() {
        return entries.size();
    }
}
