/*
 * Maps a percentage to a letter grade by threshold, from A+ at 100 down to F, with U for no
 * result.
 */
package com.talvenor.quest.learning;

public enum QuizGrade {
	A_PLUS("A+", 100), A("A", 90), A_MINUS("A-", 85), B_PLUS("B+", 80), B("B",
			75), B_MINUS("B-", 70), C_PLUS("C+", 65), C("C", 60), C_MINUS("C-",
			55), D_PLUS("D+", 50), D("D", 45), D_MINUS("D-", 40), F("F", 35), U(
			"", -1);

	/**
	 * Values at or below 0 give U, and 1 to 39 give F, because F is the first threshold the loop
	 * reaches at or below them. Above that, the first grade in declared order whose threshold is
	 * met wins, so 87 gives A-.
	 */
	public static QuizGrade get(int percentage) {
		if (percentage <= 0) {
			return QuizGrade.U;
		} else if (percentage <= QuizGrade.F.thresholdPercentage) {
			return QuizGrade.F;
		} else {
			for (QuizGrade scoreEnum : values()) {
				if (percentage >= scoreEnum.thresholdPercentage)
					return scoreEnum;
			}
		}
		return null;
	}

	public static QuizGrade get(String grade) {
		for (QuizGrade scoreEnum : values()) {
			if (scoreEnum.grade.equals(grade))
				return scoreEnum;
		}
		return null;
	}

	public static QuizGrade getHighestGrade() {
		return A_PLUS;
	}

	private final String grade;

	private final int thresholdPercentage;

	QuizGrade(String grade, int percentage) {
		this.grade = grade;
		this.thresholdPercentage = percentage;
	}

	public String getDisplayGrade() {
		return grade;
	}

	public String getDisplayGradeWithArticle() {
		// A, A+ and F take "an", as in "an A+"; every other grade takes "a".
		return this == A || this == A_PLUS || this == QuizGrade.F ? "an " + toString() : "a " + toString();
	}

	public int getPercentage() {
		return thresholdPercentage;
	}

	/**
	 * A lower ordinal, declared earlier, is better, so A+ beats every other grade.
	 */
	public boolean isBetterThan(QuizGrade score) {
		return this.ordinal() < score.ordinal();
	}

	@Override
	public String toString() {
		return grade;
	}
}
