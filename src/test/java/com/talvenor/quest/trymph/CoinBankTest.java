/*
 * Checks that the coin bank adds up play time over pauses and process restarts and pays coins for
 * it. It also checks that the balance and the running count are kept across a restart.
 */
package com.talvenor.quest.trymph;

import static com.talvenor.quest.AppProcess.coins;
import static com.talvenor.quest.AppProcess.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.AppProcess;
import com.talvenor.quest.ServiceKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoinBankTest {
	private static final long MINUTE = 60 * 1000;

	private static CoinBank bank() {
		return ServiceRegistry.get(ServiceKeys.coinBankKey);
	}

	/**
	 * A board in front for the given minutes: its resume and pause, with the span's start moved back once the coin
	 * timer's first tick, which runs at once on its own thread, has measured the span.
	 */
	private static void play(long minutes) throws InterruptedException {
		// -1 marks the span as not yet measured, so the wait below ends only after the first tick
		// has run.
		bank().activePlayTime = -1;
		bank().onActivityResume();
		assertTrue(waitFor(() -> bank().activePlayTime >= 0));
		// Moving the start back makes the following pause count the given minutes of play.
		bank().gameStartTime -= minutes * MINUTE;
		bank().onActivityPause();
	}

	@Test
	public void playTimeAddsUpAcrossPausesAndARestartAndTenMinutesPayFiveCoins() throws Exception {
		AppProcess.start();
		play(6);
		// The process may be killed while paused.
		AppProcess.start();
		play(4);
		// On the next resume the first tick pays for the ten minutes and starts a new count.
		bank().onActivityResume();
		assertTrue(waitFor(() -> bank().prevPlayTime == 0));
		bank().onActivityPause();
		// 6 + 4 = 10 minutes of play, and 55 is the balance after that payment.
		assertEquals(55, coins());

		AppProcess.start();
		assertEquals(55, coins());
		// The new count started after the payment holds under a minute after another restart.
		assertTrue(bank().prevPlayTime < MINUTE);
	}
}
