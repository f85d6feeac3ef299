/*
 * Appends "s" for any count but 1: formatCount(0, "word") gives "0 words".
 */
package com.talvenor.vocab;

public final class Plurals {

	public static String formatCount(int count, String noun) {
		if (count != 1) {
			noun = noun + "s";
		}
		return count + " " + noun;
	}

}
