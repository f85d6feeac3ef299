/*
 * Checks that a listener subscribed from another thread while a publish is running is not lost.
 * During the first publish, the first listener starts a thread that subscribes the third listener
 * and waits for it; the next publish must then reach all three.
 */
package com.obvara;

import static org.junit.Assert.assertEquals;

import com.d.f.model.TypedKey;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventBusTest {
	private static final TypedKey<String> SCORE = new TypedKey<String>("eventBusTest.score");

	/** Heard values go to one list; fixed hash codes fix the order in which a publish calls them. */
	private static final class Heard implements Listener<String> {
		final int order;
		final List<String> heard;
		Runnable during;

		Heard(int order, List<String> heard) {
			this.order = order;
			this.heard = heard;
		}

		@Override
		public void onPublish(TypedKey<String> key, String value) {
			heard.add(order + value);
			if (during != null) {
				during.run();
			}
		}

		@Override
		public int hashCode() {
			return order;
		}
	}

	@Test
	public void subscribingFromAnotherThreadDuringPublishMissesNoListener() throws Exception {
		final List<String> heard = new ArrayList<String>();
		Heard first = new Heard(1, heard);
		Heard second = new Heard(2, heard);
		final Heard third = new Heard(3, heard);
		final Thread subscriber = new Thread(new Runnable() {
			@Override
			public void run() {
				EventBus.instance.subscribe(SCORE, third);
			}
		});
		first.during = new Runnable() {
			@Override
			public void run() {
				subscriber.start();
				try {
					// The wait is capped at 300 ms, so a subscribe that blocks until the publish
					// finishes cannot hang the test; the full join follows the publish.
					subscriber.join(300);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		};
		EventBus.instance.subscribe(SCORE, first);
		EventBus.instance.subscribe(SCORE, second);
		try {
			EventBus.instance.publish(SCORE, "a");
			first.during = null;
			subscriber.join();
			EventBus.instance.publish(SCORE, "b");

			// The first publish reaches only the first two listeners, and the second reaches all
			// three, in hash-code order.
			assertEquals("[1a, 2a, 1b, 2b, 3b]", heard.toString());
		} finally {
			// EventBus.instance is shared, so every listener is removed even when the assertion
			// fails.
			EventBus.instance.unsubscribe(SCORE, first);
			EventBus.instance.unsubscribe(SCORE, second);
			EventBus.instance.unsubscribe(SCORE, third);
		}
	}
}
