package com.app.android;

import com.app.core.platform.SafeRunnable;

import java.util.TimerTask;

/**
 * The task runs inside SafeRunnable, so an Exception from it does not cancel the Timer.
 */
class DelayedTask extends TimerTask {
	final ContextInitializer platform;
	private final Runnable task;

	DelayedTask(ContextInitializer platform, Runnable task) {
		this.platform = platform;
		this.task = task;
	}

	@Override
	public void run() {
		new SafeRunnable(this.task).run();
	}
}
