/*
 * Checks that RequestSender sends a userProfile request with a null second argument and reports
 * the result only through onFailure, with error name UNKNOWN and a NullPointerException.
 */
package com.client.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.auth.Storage;
import com.client.common.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {
	@Test
	public void requestWithoutUserReportsFailureToCallback() {
		final String[] outcome = new String[1];
		new RequestSender("tag", Storage.instance).send("userProfile", null, new Callback<String>() {
			@Override
			public void onSuccess(String result) {
				outcome[0] = "success " + result;
			}

			@Override
			public void onFailure(String errorName, Throwable exception) {
				outcome[0] = errorName + " " + exception.getClass().getSimpleName();
			}
		});
		// Idling the main looper runs any callback posted to it before the assertion reads the
		// outcome.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("UNKNOWN NullPointerException", outcome[0]);
	}
}
