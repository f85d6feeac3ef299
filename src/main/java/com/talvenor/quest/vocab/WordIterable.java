/*
 * Lets the dictionary be scanned with a for-each loop; each iterator() call starts a new
 * WordIterator at index 0.
 */
package com.talvenor.quest.vocab;

import com.talvenor.vocab.VocabWord;

import java.util.Iterator;

class WordIterable implements Iterable<VocabWord> {
    final WordDictionary dictionary;

    WordIterable(WordDictionary dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    public Iterator<VocabWord> iterator() {
        return new WordIterator(this);
    }
}
