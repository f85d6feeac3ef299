/*
 * Holds the settings for one quiz challenge: node, board, question count, difficulty and scoring
 * criteria. On construction it checks that the scoring criteria match the board's clock type, and
 * after that the values only change by building a new instance.
 */
package com.talvenor.quest.trymph;

import com.talvenor.quest.challenge.score.GradeScoringCriteria;
import com.talvenor.quest.challenge.score.RaceGradeScoringCriteria;
import com.talvenor.quest.challenge.score.TimedGradeScoringCriteria;
import com.talvenor.quest.questmap.QuestNode;
import com.app.core.util.Preconditions;

/** Immutable class containing the configuration for a quiz challenge. */
public final class QuizChallengeConfig {

    private final QuestNode questNode;
    private final BoardType boardType;
    private final int numQuestions;
    private final GradeScoringCriteria scoringCriteria;
    private final int questionDifficultyLevel;

    public QuizChallengeConfig(final QuestNode questNode, final BoardType boardType, final int numQuestions,
            final int questionDifficultyLevel, final GradeScoringCriteria scoringCriteria) {
        // The difficulty must be at least 1, while questNode and numQuestions are not checked
        // here, so a null node or zero questions pass.
        Preconditions.checkArgument(boardType != null && scoringCriteria != null && questionDifficultyLevel > 0);
        final BoardType.ClockType clockType = boardType.getClockType();
        // A TIMED board needs TimedGradeScoringCriteria and a RACE board needs
        // RaceGradeScoringCriteria; any other pairing throws.
        Preconditions.checkArgument((clockType == BoardType.ClockType.TIMED && scoringCriteria instanceof TimedGradeScoringCriteria)
                || (clockType == BoardType.ClockType.RACE && scoringCriteria instanceof RaceGradeScoringCriteria));

        this.questNode = questNode;
        this.boardType = boardType;
        this.numQuestions = numQuestions;
        this.scoringCriteria = scoringCriteria;
        this.questionDifficultyLevel = questionDifficultyLevel;
    }

    public BoardType getBoardType() {
        return boardType;
    }

    public int getNumQuestions() {
        return numQuestions;
    }

    public QuestNode getQuestNode() {
        return questNode;
    }

    public int getQuestionDifficultyLevel() {
        return questionDifficultyLevel;
    }

    public GradeScoringCriteria getScoringCriteria() {
        return scoringCriteria;
    }
}
