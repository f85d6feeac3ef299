/*
 * Maps characters to letter tiles: each tile keeps an uppercase char, a lowercase char derived
 * from it, and a base letter for accent-insensitive matching.
 */
package com.talvenor.game.letter;

// One letter tile of the word board; toString gives the letter itself.
public enum Letter {
	A('A'), B('B'), C('C'), D('D'), E('E'), F('F'), G('G'), H('H'), I('I'), J('J'), K('K'), L('L'), M('M'),
	N('N'), O('O'), P('P'), Q('Q'), R('R'), S('S'), T('T'), U('U'), V('V'), W('W'), X('X'), Y('Y'), Z('Z'),
	A_ACUTE('\u00C1', 'A'), E_ACUTE('\u00C9', 'E'), I_ACUTE('\u00CD', 'I'), N_TILDE('\u00D1', 'N'),
	O_ACUTE('\u00D3', 'O'), U_ACUTE('\u00DA', 'U'), U_DIAERESIS('\u00DC', 'U');

	private final char upper;
	private final char lower;
	private final char base;

	/**
	 * Plain letters use themselves as base.
	 */
	Letter(char upper) {
		this(upper, upper);
	}

	Letter(char upper, char base) {
		this.upper = upper;
		this.lower = Character.toLowerCase(upper);
		this.base = base;
	}

	/**
	 * Scans in declaration order and tests exact case forms only, so 'á' gives A_ACUTE rather than
	 * A; unknown characters give null.
	 */
	public static Letter fromChar(char ch) {
		for (Letter letter : values()) {
			if (letter.containsLetter(ch)) {
				return letter;
			}
		}
		return null;
	}

	public boolean containsLetter(char ch) {
		return ch == upper || ch == lower;
	}

	public boolean matches(char ch) {
		// A_ACUTE.matches('a') is true because toUpperCase('a') equals base 'A', but
		// A.matches('Á') is false.
		return containsLetter(ch) || Character.toUpperCase(ch) == base;
	}

	@Override
	public String toString() {
		return String.valueOf(upper);
	}
}
