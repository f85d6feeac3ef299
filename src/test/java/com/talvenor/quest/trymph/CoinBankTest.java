package com.talvenor.quest.trymph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.AppProcess;
import com.talvenor.quest.ServiceKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoinBankTest {
	private static final long MINUTE = 60 * 1000;

	private static int coins() {
		return ServiceRegistry.get(ServiceRegistry.shop).getBalance("local_user_id");
	}

	private static CoinBank bank() {
		return ServiceRegistry.get(ServiceKeys.coinBankKey);
	}

	/** A board in front for the given minutes: its resume and pause, with the span's start moved back. */
	private static void play(long minutes) {
		bank().onActivityResume();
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
		assertEquals(55, waitForCoins(55));

		// The paid ten minutes start a new count.
		AppProcess.start();
		assertEquals(55, coins());
		assertTrue(bank().prevPlayTime < MINUTE);
	}

	/** The coin timer runs on its own thread and may pay at the start of a span. */
	private static int waitForCoins(int expected) throws InterruptedException {
		bank().onActivityResume();
		for (int i = 0; i < 200 && coins() < expected; i++) {
			Thread.sleep(20);
		}
		bank().onActivityPause();
		shadowOf(Looper.getMainLooper()).idle();
		return coins();
	}
}
