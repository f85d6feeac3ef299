package com.talvenor.quest.trymph;

import com.talvenor.vocab.RandomSource;
import com.app.core.util.ListUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Type of questions that we'll have for Quiz games
 */
public enum QuestionType {
    /**
     * Adding a constant makes it eligible for both random picks below.
     */
    Q_AND_A(), A_AND_Q(), FILL_IN_THE_BLANKS(), TRUE_OR_FALSE(), MATCHING_Q_A(), SPELLING();

    public static QuestionType getRandom() {
        return values()[RandomSource.random.nextInt(values().length)];
    }

    /** Returns a random question type excluding the given ones */
    public static QuestionType getRandomExclude(List<QuestionType> excludeList) {
        // Removal needs a list that allows it, and Arrays.asList alone is fixed size. Removing a
        // type that is excluded twice, or is already absent, changes nothing.
        List<QuestionType> list = ListUtils.copyOf(Arrays.asList(QuestionType.values()));
        for (QuestionType t : excludeList) {
            list.remove(t);
        }
        // If every type is excluded the list is empty, and nextInt(0) throws
        // IllegalArgumentException.
        return list.get(RandomSource.random.nextInt(list.size()));
    }
}
