/*
 * Holds one word's learning record: its score, its string of past results, and a list of tags that
 * the tag methods edit in place. addTag never adds a tag the list already holds.
 */
package com.talvenor.quest.learning;

import java.util.List;

public class LearnedWord {
	private final String word;
	private int score;
	private String results;
	private final List<String> tags;

	/**
	 * The tags list is stored as given, not copied, and must support add, remove and set, because
	 * the tag methods change it directly.
	 */
	public LearnedWord(String word, int score, String results,
			List<String> tags) {
		this.word = word;
		this.score = score;
		this.results = results;
		this.tags = tags;
	}

	public void addTag(String newTag) {
		if (!contains(newTag)) {
			tags.add(newTag);
		}
	}

	public boolean contains(String tagToLookFor) {
		for (String tag : tags) {
			if (tag.equals(tagToLookFor)) {
				return true;
			}
		}
		return false;
	}

	public String getResults() {
		return results;
	}

	public int getScore() {
		return score;
	}

	public String getWord() {
		return word;
	}

	public List<String> getWordTags() {
		return tags;
	}

	public void removeTag(String tagToRemove) {
		if (contains(tagToRemove)) {
			tags.remove(tagToRemove);
		}
	}

	public void renameTag(String oldTag, String newTag) {
		if (contains(oldTag)) {
			tags.set(tags.indexOf(oldTag), newTag);
		}
	}

	public void setResults(String results) {
		this.results = results;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
