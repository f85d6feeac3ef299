/*
 * Steps an index from 0 up to the dictionary's count and builds each word through wordAt, which
 * also caches it; removal is not supported.
 */
package com.talvenor.quest.vocab;

import com.talvenor.vocab.VocabWord;

import java.util.Iterator;

class WordIterator implements Iterator<VocabWord> {
    final WordIterable owner;
    /**
     * Index of the next word to build.
     */
    int index;

    WordIterator(WordIterable owner) {
        this.owner = owner;
        this.index = 0;
    }

    public VocabWord nextWord() {
        return owner.dictionary.wordAt(index++);
    }

    @Override
    public boolean hasNext() {
        return index < owner.dictionary.count;
    }

    @Override
    public VocabWord next() {
        return nextWord();
    }

    @Override
    public void remove() {
        /* not supported */
        throw new UnsupportedOperationException();
    }
}
