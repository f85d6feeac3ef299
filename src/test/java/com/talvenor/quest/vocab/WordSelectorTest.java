/*
 * Tests WordSelector.select(count, lengthLimit) with a learning engine in which chosen words have
 * each been answered correctly twelve times. One test runs select on a daemon thread with a time
 * limit, so a selection that never ends fails the test instead of hanging it. The other repeats a
 * selection to show that every leftover word, including the last one in the list, can be picked.
 */
package com.talvenor.quest.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.vocab.VocabWord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordSelectorTest {

	/**
	 * Each test word's only definition is its own spelling, and its other fields are null.
	 */
	private static VocabWord word(String spelling) {
		return new VocabWord(spelling, new String[] { spelling }, null, null, null, null);
	}

	// A word answered right often enough reaches the highest score and weighs nothing.
	private static LearningEngine learned(String... words) {
		// The engine comes from the service registry rather than being a fresh instance, so
		// statuses already recorded there stay in place.
		LearningEngine learning = ServiceRegistry.get(ServiceKeys.learningEngineKey);
		for (String word : words) {
			for (int i = 0; i < 12; i++) {
				learning.recordStatus(word, CellState.CORRECT);
			}
		}
		return learning;
	}

	@Test
	public void aLengthLimitLeavesOutLongWordsWhenTheShortOnesRunOut() throws InterruptedException {
		VocabWord veto = word("veto");
		VocabWord bill = word("bill");
		// Only the long word can be drawn by weight.
		final WordSelector selector = new WordSelector(Arrays.asList(veto, bill, word("constitution")), learned("veto", "bill"));
		// The worker thread fills this list and the test reads it after join.
		final List<List<VocabWord>> result = new ArrayList<List<VocabWord>>();
		Thread selecting = new Thread(new Runnable() {
			public void run() {
				// Three words are asked for with a limit of 4 letters. "constitution" is over the
				// limit, so only veto and bill can be returned, which gives 2 words, not 3.
				result.add(selector.select(3, 4));
			}
		});
		// As a daemon thread, a selection that never ends cannot keep the JVM alive after the
		// test.
		selecting.setDaemon(true);
		selecting.start();
		// Waits at most ten seconds. A result size of 1 afterwards shows that select returned.
		selecting.join(10000);
		assertEquals("selection ended", 1, result.size());
		List<VocabWord> picked = result.get(0);
		assertEquals(2, picked.size());
		assertTrue(picked.containsAll(Arrays.asList(veto, bill)));
	}

	@Test
	public void leftoverWordsFillAnyRunIncludingTheLastWord() {
		VocabWord vote = word("vote");
		WordSelector selector = new WordSelector(Arrays.asList(word("veto"), word("bill"), vote), learned("veto", "bill", "vote"));
		boolean lastPicked = false;
		// The draw may vary, so a single try could miss vote. Up to 50 tries run, stopping as soon
		// as vote appears.
		for (int i = 0; i < 50 && !lastPicked; i++) {
			// All three words are learned and -1 is passed as the length limit, so each call must
			// still return two words.
			List<VocabWord> picked = selector.select(2, -1);
			assertEquals(2, picked.size());
			lastPicked = picked.contains(vote);
		}
		assertTrue(lastPicked);
	}
}
