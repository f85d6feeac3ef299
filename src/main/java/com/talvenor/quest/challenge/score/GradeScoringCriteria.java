/*
 * Base for the rules that turn a quiz's answer entries into a score and a grade. Final results
 * only forward their entry list to the interim methods, so subclasses implement just those three.
 * Each rule carries its GradeScoringCriteriaType tag.
 */
package com.talvenor.quest.challenge.score;

import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.quest.trymph.ChallengeEntryResults;
import com.talvenor.quest.trymph.ChallengeResults;
import com.talvenor.quest.trymph.QuizChallenge;

import java.util.List;

public abstract class GradeScoringCriteria {

    private final GradeScoringCriteriaType type;

    public GradeScoringCriteria(GradeScoringCriteriaType type) {
        this.type = type;
    }

    /**
     * The final grade is the interim grade over all entries; no extra rule applies at the end.
     */
    public QuizGrade calculateGrade(QuizChallenge quiz, ChallengeResults results) {
        return calculateInterimGrade(quiz, results.getEntries());
    }

    /**
     * Subclasses compute the grade from calculateInterimPercentage.
     */
    public abstract QuizGrade calculateInterimGrade(QuizChallenge quiz, List<ChallengeEntryResults> entries);

    public abstract int calculateInterimPercentage(QuizChallenge quiz, List<ChallengeEntryResults> entries);

    public abstract int calculateInterimScore(QuizChallenge quiz, List<ChallengeEntryResults> entries);

    public int calculateScore(QuizChallenge quiz, ChallengeResults results) {
        return calculateInterimScore(quiz, results.getEntries());
    }

    public GradeScoringCriteriaType getScoringCriteriaType() {
        return type;
    }

}
