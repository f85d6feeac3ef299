/*
 * Checks a built quiz challenge one entry at a time. Each entry must have a question and an
 * answer, and for some question types its wrong-answer count must match a fixed number. Failures
 * are reported through Preconditions checks.
 */
package com.talvenor.quest.challenge.builder;

import com.talvenor.quest.trymph.BoardType;
import com.talvenor.quest.trymph.ChallengeEntry;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.trymph.QuizChallenge;
import com.app.core.util.Preconditions;

public final class ChallengeValidator
{
    public ChallengeValidator()
    {
    }

    public void validate(QuizChallenge challenge)
    {
        // A null challenge fails here, before getBoardType is called on it.
        Preconditions.checkNotNull(challenge);

        BoardType boardType = challenge.getBoardType();
        QuestionType questionType = boardType.getQuestionType();
        // An empty entry list passes, because every check runs inside this loop.
        for (ChallengeEntry entry : challenge.getEntries())
        {
            Preconditions.checkNotNull(entry.getQuestion());
            Preconditions.checkNotNull(entry.getAnswer());
            // Q_AND_A needs exactly 4 wrong answers, and A_AND_Q and FILL_IN_THE_BLANKS need
            // exactly 3. TRUE_OR_FALSE, MATCHING_Q_A and SPELLING have no count check.
            switch (questionType)
            {
                case Q_AND_A:
                    Preconditions.checkArgument(entry.getBadAnswers().size() == 4);
                    break;

                case A_AND_Q:
                    Preconditions.checkArgument(entry.getBadAnswers().size() == 3);
                    break;

                case FILL_IN_THE_BLANKS:
                    Preconditions.checkArgument(entry.getBadAnswers().size() == 3);
                    break;

                case TRUE_OR_FALSE:
                    break;

                case MATCHING_Q_A:
                    break;

                case SPELLING:
                    break;
            }
        }
    }
}
