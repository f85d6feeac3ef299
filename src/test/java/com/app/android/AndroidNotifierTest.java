/*
 * Checks that AndroidNotifier.postDelayed runs a task, here after 10, and that the thread it ran
 * on ends afterwards. The task records its thread and opens a latch, and the test waits up to 5 s
 * for the latch and then for the thread.
 */
package com.app.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidNotifierTest {
	@Test
	public void delayedTaskThreadEndsOnceTheTaskHasRun() throws Exception {
		final Thread[] ranOn = new Thread[1];
		final CountDownLatch ran = new CountDownLatch(1);
		new AndroidNotifier(RuntimeEnvironment.getApplication()).postDelayed(new Runnable() {
			@Override
			public void run() {
				ranOn[0] = Thread.currentThread();
				ran.countDown();
			}
		}, 10);

		assertTrue(ran.await(5, TimeUnit.SECONDS));
		ranOn[0].join(5000);
		assertFalse(ranOn[0].isAlive());
	}
}
