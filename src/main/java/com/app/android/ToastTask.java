package com.app.android;

import android.widget.Toast;

/**
 * Shows a toast with the given text and duration through the notifier's Context.
 */
class ToastTask implements Runnable {
	final AndroidNotifier notifier;
	private final String message;
	private final int duration;

	ToastTask(AndroidNotifier notifier, String message, int duration) {
		this.notifier = notifier;
		this.message = message;
		this.duration = duration;
	}

	@Override
	public void run() {
		Toast.makeText(notifier.context, message, duration).show();
	}
}
