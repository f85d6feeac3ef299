/*
 * Holds the one Random that VocabWord and WordSource draw their random picks from.
 */
package com.talvenor.vocab;

import java.util.Random;

public class RandomSource {
	
	public static final Random random = new Random();
	
}
