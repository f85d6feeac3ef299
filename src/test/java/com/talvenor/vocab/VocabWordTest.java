/*
 * Checks VocabWord.getFillInTheBlanksExample. Each occurrence of the word, and each span between a
 * pair of underscores, becomes six underscores, while a lone underscore, as in bill_42, is kept.
 */
package com.talvenor.vocab;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VocabWordTest {

	private static String fillInTheBlanks(String word, String example) {
		return new VocabWord(word, new String[] { "a refusal" }, new String[] { example }, null, null, null)
				.getFillInTheBlanksExample();
	}

	@Test
	public void fillInTheBlanksBlanksTheWordAndUnderscoredSpansAndKeepsAnUnpairedUnderscore() {
		assertEquals("The ______ may ______ a bill", fillInTheBlanks("veto", "The _President_ may veto a bill"));
		assertEquals("A ______ ends bill_42", fillInTheBlanks("veto", "A veto ends bill_42"));
		// Both rules apply in one sentence: _President_ pairs up, and the underscore in bill_42
		// has no partner.
		assertEquals("The ______ may ______ bill_42", fillInTheBlanks("veto", "The _President_ may veto bill_42"));
	}
}
