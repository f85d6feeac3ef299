/*
 * Drives a move animation from (0, 0) to (80, 40) and checks that it advances in equal eighths.
 */
package com.talvenor.quest.board;

import static com.talvenor.quest.AppProcess.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.board.Slot;
import com.talvenor.game.settings.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoveAnimationTest {

	@Test
	public void eachOfTheEightStepsMovesAnEighthAndTheLastEndsOnTheDestination() {
		Handler handler = new Handler(Looper.getMainLooper());
		Settings sounds = ServiceRegistry.get(ServiceRegistry.sounds);
		MoveAnimation animation = new MoveAnimation(handler, sounds, new OverlayHost(null, null),
				new Highlighter(handler, sounds, new Slot(0)), 0, 0, 80, 40, null);
		// The first step runs directly: 80 / 8 = 10 and 40 / 8 = 5.
		animation.run();
		assertEquals(10, animation.offsetX, 0);
		assertEquals(5, animation.offsetY, 0);
		// The remaining seven steps are posted to the main handler, and advancing the looper 200
		// ms lets them all run.
		idle(200);
		assertTrue(animation.isDone());
		assertEquals(80, animation.offsetX, 0);
		assertEquals(40, animation.offsetY, 0);
	}
}
