/*
 * Contract for finding the VocabWord for a given word string.
 */
package com.talvenor.vocab;

public interface WordLookup {
	VocabWord lookup(String word);
}
