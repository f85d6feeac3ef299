/*
 * Text helpers: blankWord swaps standalone occurrences of a word for six underscores and
 * capitalizes the result, and toArray turns a list into an array, keeping null as null.
 */
package com.talvenor.vocab;

import java.util.List;
import java.util.Locale;

public final class TextUtils {

	public static String blankWord(String string, String word) {
		String wordDowncase = word.toLowerCase(Locale.ENGLISH);
		String wordCapitalized = Character.toUpperCase(word.charAt(0)) + word.substring(1);
		int startIndex = 0;
		int length = string.length();
		int repeats = 0;
		// At most 20 searches run in all, counting both replacements and matches skipped for
		// adjacent letters; a replacement restarts the scan from 0, while a skip moves one
		// character past the match.
		while (repeats < 20 && startIndex < length) {
			repeats++;
			// Three forms are tried in turn: as given, lower-cased, then with the first letter
			// upper-cased. With "Ship the ship" and "ship", index 9 is blanked first, then "Ship"
			// is found at 0, giving "______ the ______".
			int index = string.indexOf(word, startIndex);
			String match;
			if (index == -1) {
				index = string.indexOf(wordDowncase, startIndex);
				match = wordDowncase;
			} else {
				match = word;
			}
			if (index == -1) {
				index = string.indexOf(wordCapitalized, startIndex);
				match = wordCapitalized;
			}
			if (index == -1) {
				break;
			}
			startIndex = index + 1;
			String before = string.substring(0, index);
			String after = string.substring(index + match.length());
			boolean letterBefore = before.length() > 0 && isLetter(before.charAt(before.length() - 1));
			boolean letterAfter = after.length() > 0 && isLetter(after.charAt(0));
			boolean letterBeforeOrAfter = letterBefore | letterAfter;
			if (!letterBeforeOrAfter) {
				string = before + "______" + after;
				startIndex = 0;
			}
		}

		if (Character.isLowerCase(string.codePointAt(0))) {
			string = Character.toUpperCase(string.charAt(0)) + string.substring(1);
		}
		return string;
	}

	private static boolean isLetter(char character) {
		// bit mask over Character.getType categories: letters, modifier/other letters and letter numbers
		int mask = 1086;
		int type = Character.getType(character);
		return ((mask >> type) & 1) != 0;
	}

	public static String[] toArray(List<String> input) {
		String[] output = null;
		if (input != null) {
			output = new String[input.size()];
			for (int i = 0; i < output.length; i++) {
				output[i] = input.get(i);
			}
		}
		return output;
	}

}
