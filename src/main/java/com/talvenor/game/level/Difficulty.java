/*
 * Maps a level index or a name to one of three difficulty tiers and gives each tier a label, size,
 * points value, time limit and hint count; time limits and hint counts come from per-tier branches
 * rather than constructor fields.
 */
package com.talvenor.game.level;

/**
 * Game level difficulty
 */
public enum Difficulty {
	EASY("Easy", 6, 12000), MEDIUM("Medium", 8, 6000), HARD("Hard", 10, 3000);

	/**
	 * Indices 0 and 1 give EASY, 2 and 3 MEDIUM, and anything higher HARD; negative indices fall
	 * to EASY.
	 */
	public static Difficulty fromIndex(int index) {
		if (index < 2) return EASY;
		if (index < 4) return MEDIUM;
		return HARD;
	}

	/**
	 * Matching ignores case; null or unrecognized names fall back to EASY.
	 */
	public static Difficulty fromName(String name) {
		Difficulty level = EASY;
		if ("easy".equalsIgnoreCase(name) || "beginner".equalsIgnoreCase(name)) level = EASY;
		else if ("medium".equalsIgnoreCase(name) || "intermediate".equalsIgnoreCase(name)) level = MEDIUM;
		else if ("hard".equalsIgnoreCase(name) || "advanced".equalsIgnoreCase(name)) level = HARD;

		return level;
	}

	private final String label;
	private final int size;
	private final int points;

	Difficulty(String label, int size, int points) {
		this.label = label;
		this.size = size;
		this.points = points;
	}

	public String getLabel() {
		return this.label;
	}

	public int getPoints() {
		return this.points;
	}

	public int getTimeLimit() {
		if (this == HARD) return 5000;
		if (this == MEDIUM) return 10000;
		if (this == EASY) return 20000;

		throw new AssertionError();
	}

	public int getHintCount() {
		if (this == EASY) return 1;
		if (this == MEDIUM) return 3;
		if (this == HARD) return 7;

		throw new AssertionError();
	}

	public int getSize() {
		return this.size;
	}

	/**
	 * Yields 0, 2 or 4, which fromIndex maps back to the same tier.
	 */
	public int getLevel() {
		return ordinal() * 2;
	}
}
