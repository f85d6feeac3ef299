/*
 * Platform services reached through one static instance: subclasses supply sleep, delayed posting,
 * toasts and queues, while the base class posts tasks to PlayN.invokeLater wrapped in SafeRunnable
 * and reads the clock from PlayN. getInstance and SafeRunnable both read the static field
 * directly, so setInstance must run before either is used. exit runs the registered listeners on
 * its first call only.
 */
package com.app.core.platform;

import playn.core.PlayN;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

public abstract class Notifier {
	static Notifier instance = null;

	/**
	 * Set by the first exit call, so later calls skip the listeners.
	 */
	protected volatile boolean exiting = false;
	protected final List<ExitListener> exitListeners = new ArrayList<ExitListener>(2);

	public static Notifier getInstance() {
		return instance;
	}

	public static void setInstance(Notifier notifier) {
		instance = notifier;
	}

	public abstract void sleep(long ms);

	public void addExitListener(ExitListener listener) {
		this.exitListeners.add(listener);
	}

	public void post(Runnable task) {
		PlayN.invokeLater(new SafeRunnable(task));
	}

	public abstract void postDelayed(Runnable task, long delay);

	public abstract void showLongToast(String message);

	public String getDeviceId() {
		return null;
	}

	/**
	 * PlayN time is a double in milliseconds and the cast drops the fraction, e.g. 1500.7 gives
	 * 1500.
	 */
	public long currentTimeMillis() {
		return (long)PlayN.currentTime();
	}

	public abstract void showShortToast(String message);

	/** Base URL of the hosting page, which only HTML builds have; empty here. */
	public String getBaseUrl() {
		return "";
	}

	public abstract <T> Queue<T> createQueue();

	public void exit() {
		if (!this.exiting) {
			this.exiting = true;
			
			// The listener call sits in the loop's update clause and the body is empty, so each
			// listener runs once, in the order added.
			for(@SuppressWarnings("rawtypes")
			final Iterator iterator = this.exitListeners.iterator(); iterator.hasNext(); ((ExitListener)iterator.next()).onSystemExit()) {
				;
			}
		}
	}
}
