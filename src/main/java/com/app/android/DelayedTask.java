package com.app.android;

import com.app.core.platform.SafeRunnable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The task runs inside SafeRunnable, so an Exception from it is not thrown on; the Timer, made for
 * this task alone, is then cancelled so its thread ends.
 */
class DelayedTask extends TimerTask {
	final AndroidNotifier notifier;
	private final Runnable task;
	private final Timer timer;

	DelayedTask(AndroidNotifier notifier, Runnable task, Timer timer) {
		this.notifier = notifier;
		this.task = task;
		this.timer = timer;
	}

	@Override
	public void run() {
		new SafeRunnable(this.task).run();
		this.timer.cancel();
	}
}
