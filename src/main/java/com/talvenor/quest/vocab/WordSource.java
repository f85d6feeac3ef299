/*
 * Base for supplying vocab data, a dictionary and per-level spelling lists; pickNextWord takes a
 * random spelling from the vocab data and resolves it through the dictionary.
 */
package com.talvenor.quest.vocab;

import com.talvenor.vocab.VocabWord;
import com.talvenor.vocab.WordLookup;

import java.util.List;

public abstract class WordSource {
    public abstract com.talvenor.vocab.WordSource getVocabData();
    public abstract WordLookup getDictionary();

    public VocabWord pickNextWord() {
        com.talvenor.vocab.WordSource source = getVocabData();
        WordLookup dictionary = getDictionary();
        String spelling = source.randomWord();
        return dictionary.lookup(spelling);
    }

    public abstract List<String> getWordsForLevel(int level);
}
