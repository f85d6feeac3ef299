/*
 * Front over a WordSource: it resolves spellings to VocabWords through the source's dictionary and
 * passes through level spelling lists, random word picks and vocab data. Weighted selection goes
 * to the LevelWordBank for a quest level, or to a new WordSelector for a given list of spellings.
 */
package com.talvenor.quest.vocab;

import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.user.UserFacade;
import com.talvenor.vocab.VocabWord;
import com.talvenor.vocab.WordLookup;

import java.util.ArrayList;
import java.util.List;

public final class VocabRepository {
    private final WordSource source;
    private final WordLookup dictionary;
    private final LevelWordBank levelWordBank;
    private final LearningEngine learningEngine;

    public VocabRepository(WordSource source, UserFacade user, LearningEngine learningEngine) {
        this.source = source;
        this.learningEngine = learningEngine;
        this.dictionary = source.getDictionary();
        // Must stay after the source and dictionary assignments, because LevelWordBank's
        // constructor calls getWordsForLevel and findWord on this object before it is fully built.
        this.levelWordBank = new LevelWordBank(this, user, learningEngine);
    }

    public VocabWord findWord(String spelling) {
        return dictionary.lookup(spelling);
    }
    
    public com.talvenor.vocab.WordSource getVocabData() {
        return source.getVocabData();
    }

    public List<String> getWordsForLevel(int index) {
        return source.getWordsForLevel(index);
    }

    public List<VocabWord> selectWords(QuestLevel level, int maxWords, int wordLength) {
        return levelWordBank.selectWords(level, maxWords, wordLength);
    }

    /**
     * Looks up each spelling in the dictionary, one at a time.
     */
    public List<VocabWord> toWords(List<String> words) {
        List<VocabWord> r = new ArrayList<VocabWord>();
        for(String spelling : words) {
            VocabWord word = dictionary.lookup(spelling);
            r.add(word);
        }
        return r;
    }

    /**
     * Same selection as the level overload, but over spellings that the caller supplies.
     */
    public List<VocabWord> selectWords(List<String> candidates, int maxWords, int wordLength) {
        List<VocabWord> words = toWords(candidates);
        return new WordSelector(words, learningEngine).select(maxWords, wordLength);
    }

    public VocabWord pickNextWord() {
        return source.pickNextWord();
    }
}
