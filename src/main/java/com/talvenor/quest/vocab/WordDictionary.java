/*
 * Resolves spellings to VocabWords across several WordTables treated as one list. Each word it
 * creates goes into a 1000-entry LRU cache keyed by spelling, and a cache miss falls back to a
 * linear scan of all words.
 */
package com.talvenor.quest.vocab;

import com.talvenor.vocab.VocabWord;
import com.talvenor.vocab.WordLookup;
import com.talvenor.vocab.store.WordTable;

public final class WordDictionary implements WordLookup {
    private final WordTable[] sources;
    final int count;
    private final android.support.v4.util.LruCache<String, VocabWord> cache;

    public WordDictionary(int count, WordTable... sources) {
        cache = new android.support.v4.util.LruCache<String, VocabWord>(1000);
        this.sources = sources;
        this.count = count;
    }

    VocabWord wordAt(int index) {
        int i = 0;
        // Subtracts each table's size until the index falls inside a table: with sizes 3 and 4,
        // index 5 becomes index 2 of the second table.
        while(i < sources.length && index >= sources[i].size()) {
            index -= sources[i].size();
            ++i;
        }
        WordTable wordTable = sources[i];
        VocabWord word = wordTable.createWord(index);
        cache.put(word.getWord(), word);
        return word;
    }

    private Iterable<VocabWord> allWords() {
        return new WordIterable(this);
    }

    @Override
    public VocabWord lookup(String spelling) {
        VocabWord word = cache.get(spelling);
        if (word == null) {
            // Every scanned word is created and cached, and the scan goes on past a match, so the
            // last match is kept; no match returns null.
            for(VocabWord w : allWords()) {
                if (spelling.equals(w.getWord())) {
                    word = w;
                }
            }
        }
        return word;
    }
}
