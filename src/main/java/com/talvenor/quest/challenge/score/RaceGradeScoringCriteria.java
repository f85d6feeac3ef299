/*
 * Race scoring: one point per CORRECT entry, and a percentage over the larger of the answered
 * count and the quiz's question count. The percentage is capped at 100 and turned into a
 * QuizGrade.
 */
package com.talvenor.quest.challenge.score;

import com.talvenor.game.level.CellState;
import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.quest.trymph.ChallengeEntryResults;
import com.talvenor.quest.trymph.ChallengeResults;
import com.talvenor.quest.trymph.QuizChallenge;

import java.util.List;

public final class RaceGradeScoringCriteria extends GradeScoringCriteria {

    /**
     * The constructor is private, so DEFAULT is the only instance.
     */
    public static final RaceGradeScoringCriteria DEFAULT = new RaceGradeScoringCriteria();

    private RaceGradeScoringCriteria() {
        super(GradeScoringCriteriaType.RACE);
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

        // Integer arithmetic truncates. For example, with 10 questions and 12 answered of which 9
        // are correct, 900/12 gives 75. With 5 answered and 4 correct, 400/10 gives 40.
        int score = calculateInterimScore(quiz, entries);
        // Only CORRECT and INCORRECT entries count as answered, and the question count is the
        // minimum denominator, so unanswered questions still lower the percentage.
        final int percentage = (score * 100) / Math.max(ChallengeResults
                .getCount(entries, CellState.CORRECT, CellState.INCORRECT), quiz
                .getNumQuestions());
        return Math.min(100, percentage);
    }

    @Override
    public int calculateInterimScore(QuizChallenge quiz, List<ChallengeEntryResults> entries) {

        int score = 0;

        // An empty list gives a score of 0; entries in any state other than CORRECT add nothing.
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
