/*
 * A user word tag: a named word list plus recent game results, always scored with the race scorer.
 * Word checks ignore case, so adding a word already present in any case does nothing, and removing
 * a word drops every case variant. A rename tells the learning engine first, so the engine gets
 * the old name before the field changes.
 */
package com.talvenor.quest.questmap;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.score.Scorer;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.utils.StringListUtils;

import java.util.Iterator;
import java.util.List;

public class QuestTag implements QuestNode {
    private String name;
    private List<String> words;
    private final List<GameResult> results;

    public QuestTag(String name, List<String> words, List<GameResult> results) {
        this.name = name;
        this.words = words;
        this.results = results;
    }

    // Newest result goes first; the oldest is dropped once the list reaches six.
    public void addResult(GameResult result) {
        results.add(0, result);
        // The check runs after the insert, so the list holds at most five results: adding to five
        // makes six, and the oldest is removed.
        if (results.size() >= 6) {
            results.remove(results.size() - 1);
        }
    }

    public void addWord(String word) {
        if (!StringListUtils.containsIgnoreCase(words, word)) {
            words.add(word);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    public List<GameResult> getResults() {
        return results;
    }

    @Override
    public Scorer getScorer() {
        return Scorer.RACE;
    }

    public List<String> getWords() {
        return words;
    }

    public void removeWord(String word) {
        if (StringListUtils.containsIgnoreCase(words, word)) {
            // The iterator's remove is used because removing from the list during a for-each would
            // throw ConcurrentModificationException.
            for (Iterator<String> it = words.iterator(); it.hasNext();) {
                if (it.next().equalsIgnoreCase(word)) {
                    it.remove();
                }
            }
        }
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public void updateTagName(String newTagName) {
        ServiceRegistry.get(ServiceKeys.learningEngineKey).renameWordsTag(words, name, newTagName);
        name = newTagName;
    }
}
