/*
 * Template for building a QuizChallenge. A subclass supplies the entries for a config, and build
 * wraps them with the config's quest node, board type, difficulty and scoring. It then runs
 * ChallengeValidator on the result. A non-null default config, checked at construction, is used
 * whenever build receives null.
 */
package com.talvenor.quest.challenge.builder;

import com.talvenor.quest.trymph.BoardType;
import com.talvenor.quest.trymph.ChallengeEntry;
import com.talvenor.quest.trymph.QuizChallenge;
import com.talvenor.quest.trymph.QuizChallengeConfig;
import com.app.core.util.Preconditions;

import java.util.List;

public abstract class QuizChallengeBuilder
{
    private final QuizChallengeConfig defaultConfig;

    public QuizChallengeBuilder(QuizChallengeConfig defaultConfig)
    {
        Preconditions.checkNotNull(defaultConfig);
        this.defaultConfig = defaultConfig;
    }

    public QuizChallenge build(QuizChallengeConfig config)
    {
        // A null config falls back to the default given at construction, so the getters below
        // never run on null.
        if (config == null)
        {
            config = defaultConfig;
        }

        BoardType boardType = config.getBoardType();
        List<ChallengeEntry> entries = createEntries(config);
        QuizChallenge result = new QuizChallenge(
                entries,
                config.getQuestNode(),
                boardType,
                // A tag may hold fewer words than asked for; the quiz then has one question per word.
                Math.min(config.getNumQuestions(), entries.size()),
                config.getQuestionDifficultyLevel(),
                config.getScoringCriteria());
        // Validation runs after the challenge is assembled, so entries from any subclass are
        // checked against the board's question type before build returns.
        new ChallengeValidator().validate(result);
        return result;
    }

    /**
     * Subclasses return the entries, and the list may be shorter than the requested question
     * count.
     */
    protected abstract List<ChallengeEntry> createEntries(QuizChallengeConfig config);
}
