/*
 * Wraps a task so that an Exception it throws is logged and shown as a long toast through
 * Notifier.instance instead of propagating; Errors are not caught.
 */
package com.app.core.platform;

import playn.core.PlayN;

public final class SafeRunnable implements Runnable {
	private final Runnable task;

	public SafeRunnable(Runnable task) {
		this.task = task;
	}

	public void run() {
		try {
			this.task.run();
		} catch (Exception e) {
			PlayN.log().error("Unexpected error 144", e);
			Notifier.instance.showLongToast("Unexpected error 144");
		}
	}
}
