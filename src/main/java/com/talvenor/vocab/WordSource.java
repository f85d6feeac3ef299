/*
 * A titled word list split into numbered level groups that subclasses supply, flattened in
 * entries() order. size counts through groups() while wordAt walks entries(), so both must hold
 * the same words for the index in randomWord to stay in range.
 */
package com.talvenor.vocab;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class WordSource {

	protected final String title;

	public WordSource(String title) {
		this.title = title;
	}

	public int size() {
		int size = 0;
		for (List<String> group : groups()) {
			size += group.size();
		}
		return size;
	}
	
	public abstract List<String> groupAt(int levelNumber);

	public abstract Iterable<Map.Entry<Integer, List<String>>> entries();

	/**
	 * With levels [a, b] and [c], wordAt(2) is c; an index past the end returns null.
	 */
	public String wordAt(int idx) {
		for (Map.Entry<Integer, List<String>> entry : entries()) {
			for (String wordInLevel : entry.getValue()) {
				if (idx == 0) {
					return wordInLevel;
				}
				idx--;
			}
		}
		return null;
	}

	public abstract Iterable<List<String>> groups();

	public List<String> allWords() {
		List<String> allWords = new ArrayList<String>();
		for (Map.Entry<Integer, List<String>> entry : entries()) {
			for (String wordInLevel : entry.getValue()) {
				allWords.add(wordInLevel);
			}
		}
		return allWords;
	}

	public String randomWord() {
		int randex = RandomSource.random.nextInt(size());
		return wordAt(randex);
	}
	
}
