/*
 * Timed scoring: one point per CORRECT entry, and a percentage taken against the quiz's size and
 * then turned into a QuizGrade.
 */
package com.talvenor.quest.challenge.score;

import com.talvenor.game.level.CellState;
import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.quest.trymph.ChallengeEntryResults;
import com.talvenor.quest.trymph.QuizChallenge;

import java.util.List;

public final class TimedGradeScoringCriteria extends GradeScoringCriteria {

    /**
     * The constructor is private, so DEFAULT is the only instance.
     */
    public static final TimedGradeScoringCriteria DEFAULT = new TimedGradeScoringCriteria();

    private TimedGradeScoringCriteria() {
        super(GradeScoringCriteriaType.TIMED);
    }

    private QuizGrade calculateInterimGrade(int percentage) {
        return QuizGrade.get(percentage);
    }

    @Override
    public QuizGrade calculateInterimGrade(QuizChallenge quiz, List<ChallengeEntryResults> entries) {

        int percentage = calculateInterimPercentage(quiz, entries);
        return calculateInterimGrade(percentage);
    }

    @Override
    public int calculateInterimPercentage(QuizChallenge quiz, List<ChallengeEntryResults> entries) {

        // Unlike race scoring, the denominator is always quiz.size(), and the result is truncated.
        // For example, 7 correct of 10 gives 70, and 2 correct of 3 gives 66.
        return (calculateInterimScore(quiz, entries) * 100) / quiz.size();
    }

    @Override
    public int calculateInterimScore(QuizChallenge quiz, List<ChallengeEntryResults> entries) {

        int score = 0;

        // An empty list gives 0; only CORRECT entries add a point.
        if (!entries.isEmpty()) {
            for (ChallengeEntryResults entry : entries) {
                if (entry.getGrade() == CellState.CORRECT) {
                    score++;
                }
            }
        }
        return score;
    }

}
