/*
 * Draws 0 to max-1 from one shared Random; max must be positive.
 */
package com.talvenor.util.misc;

import java.util.Random;

public final class RandomUtil {

	/**
	 * The random number generator.
	 */
	static final Random random = new Random();

	public static int nextInt(int max) {
		return random.nextInt(max);
	}

}
