/*
 * Builds, once at construction, a map from each level of the user's current quest to its VocabWord
 * list, and runs weighted selection over one level's list. Spellings come from the user's level
 * data, or from the repository when that list is empty, and the repository resolves each spelling
 * to a word.
 */
package com.talvenor.quest.vocab;

import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.user.UserFacade;
import com.talvenor.vocab.VocabWord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Knows of all the words in all the levels of the user's current quest
 */
public class LevelWordBank {
    /**
     * Filled only by loadWords, so it holds just the levels of the quest that was current at
     * construction.
     */
    private final Map<QuestLevel, List<VocabWord>> wordsByLevel = new HashMap<QuestLevel, List<VocabWord>>();
    private final VocabRepository repository;
    private final UserFacade user;
    private final LearningEngine learningEngine;

    public LevelWordBank(VocabRepository repository, UserFacade user, LearningEngine learningEngine) {
        this.repository = repository;
        this.user = user;
        this.learningEngine = learningEngine;
        // Runs inside VocabRepository's constructor, so it relies on that repository having set
        // its source and dictionary before creating this bank.
        loadWords();
    }

    private void loadWords() {
        for(QuestLevel level : user.getCurrentQuest().getLevels()) {
            List<String> spelling = user.getLevelData(level).getWords();
            // The repository's spellings are added into the list object that getWords returned,
            // not into a copy.
            if (spelling.isEmpty()) {
                spelling.addAll(repository.getWordsForLevel(level.getIndex()));
            }
            List<VocabWord> words = new ArrayList<VocabWord>();
            for(String s : spelling) {
                VocabWord word = repository.findWord(s);
                words.add(word);
            }
            wordsByLevel.put(level, words);
        }
    }

    /**
     * Returns null for a level that was not in the quest when the bank was built.
     */
    public List<VocabWord> getWords(QuestLevel level) {
        return wordsByLevel.get(level);
    }

    public List<VocabWord> selectWords(QuestLevel level, int maxWords, int wordLength) {
        List<VocabWord> words = getWords(level);
        return new WordSelector(words, learningEngine).select(maxWords, wordLength);
    }
}
