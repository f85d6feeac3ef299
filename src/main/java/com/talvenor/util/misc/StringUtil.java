package com.talvenor.util.misc;

public final class StringUtil {

	/**
	 * Compares two strings that may be null, for equality.
	 *
	 * @param left the left hand side.
	 * @param right the right hand side.
	 * @return true iff left == right, or left.equals(right).
	 */
	public static boolean equalsNullSafe(String left, String right) {
		// Two nulls are equal via ==; a single null gives false without calling equals.
		return left == right || (left != null && right != null && left.equals(right));
	}

}
