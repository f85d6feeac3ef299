/*
 * Maps a word's learning score, from -1 to 12, one-to-one onto a grade, with U shown as "Unseen"
 * for -1.
 */
package com.talvenor.quest.learning;

public enum WordGrade {
	A_PLUS("A+", 12), A("A", 11), A_MINUS("A-", 10), B_PLUS("B+", 9), B("B", 8), B_MINUS(
			"B-", 7), C_PLUS("C+", 6), C("C", 5), C_MINUS("C-", 4), D_PLUS(
			"D+", 3), D("D", 2), D_MINUS("D-", 1), F("F", 0), U("Unseen", -1);

	/**
	 * Needs an exact match, so any score outside -1 to 12 returns null.
	 */
	public static WordGrade get(int score) {
		for (WordGrade scoreEnum : values()) {
			if (scoreEnum.score == score)
				return scoreEnum;
		}
		return null;
	}

	public static WordGrade get(String grade) {
		for (WordGrade scoreEnum : values()) {
			if (scoreEnum.grade.equals(grade))
				return scoreEnum;
		}
		return null;
	}

	public static WordGrade getHighestGrade() {
		return A_PLUS;
	}

	private final String grade;
	private final int score;

	WordGrade(String grade, int score) {
		this.grade = grade;
		this.score = score;
	}

	public String getDisplayGrade() {
		return grade;
	}

	public int getScore() {
		return score;
	}

	/**
	 * Grades declared earlier are better; A- beats B+ because its ordinal is lower.
	 */
	public boolean isBetterThan(WordGrade scoreResult) {
		return this.ordinal() < scoreResult.ordinal();
	}

	@Override
	public String toString() {
		return grade;
	}
}
