package com.app.android;

import android.widget.Toast;

/**
 * Shows a toast with the given text and duration through the platform's Context.
 */
class ToastTask implements Runnable {
	final AndroidNotifier platform;
	private final String message;
	private final int duration;

	ToastTask(AndroidNotifier platform, String message, int duration) {
		this.platform = platform;
		this.message = message;
		this.duration = duration;
	}

	@Override
	public void run() {
		Toast.makeText(platform.context, message, duration).show();
	}
}
