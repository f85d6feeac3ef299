/*
 * Stores words column-wise in parallel arrays, so one index selects a word's text, answers,
 * examples, choices, hints and pronunciation. createWord assembles these into a VocabWord that
 * shares the row arrays.
 */
package com.talvenor.vocab.store;

import com.talvenor.vocab.VocabWord;

public class WordTable {

	private final String[][] answers;
	private final String[][] choices;
	/**
	 * Fixed at words.length, so every non-null column must have at least that many rows.
	 */
	private int count;
	private final String[][] examples;
	private final String[][] hints;
	private final String[] pronunciations;
	private final String[] words;

	public WordTable(String[] words, String[][] answers, String[][] examples, String[][] choices, String[][] hints, String[] pronunciations) {
		this.words = words;
		this.answers = answers;
		this.examples = examples;
		this.choices = choices;
		this.hints = hints;
		this.pronunciations = pronunciations;
		this.count = words.length;
	}

	public int size() {
		return count;
	}

	public String wordAt(int index) {
		return this.words[index];
	}

	public String[] getAnswers(int index) {
		return this.answers[index];
	}

	public String[] getChoices(int index) {
		return this.choices[index];
	}

	/**
	 * Examples, hints and pronunciations may be null as a whole column, which gives null for every
	 * index; answers and choices must be non-null columns.
	 */
	public String[] getExamples(int index) {
		return this.examples == null ? null : this.examples[index];
	}

	public String[] getHints(int index) {
		return this.hints == null ? null : this.hints[index];
	}

	public String getPronunciation(int index) {
		return this.pronunciations == null ? null : this.pronunciations[index];
	}

	public VocabWord createWord(int index) {
		return new VocabWord(wordAt(index), getAnswers(index), getExamples(index), getChoices(index), getPronunciation(index), getHints(index));
	}

}
