/*
 * Supplies the platform Notifier on Android. Toasts are sent to the main thread through
 * AndroidPlatform, and queues are concurrent. init installs one shared instance through
 * setInstance and guards it with a static flag that exit clears, so a call order of init, exit,
 * init installs a fresh instance. exit runs the base exit first, then finishes the current
 * Activity when AndroidPlatform's context is one.
 */
package com.app.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.app.core.platform.Notifier;

import java.util.Queue;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Android Notifier: toasts are shown through a Context, and delayed tasks run on a Timer thread.
 */
public final class AndroidNotifier extends Notifier {
	private final Handler handler = new Handler();
	final Context context;

	private static int theme = android.R.style.Theme_Dialog;
	private static boolean initialized = false;

	public AndroidNotifier(Context ctx) {
		this.context = ctx;
	}

	public static void setTheme(int themeId) {
		theme = themeId;
	}

	/**
	 * Synchronized, so only the first call installs an instance; later calls are ignored until
	 * exit clears the flag.
	 */
	public static synchronized void init(Context ctx) {
		if (!initialized) {
			initialized = true;
			setInstance(new AndroidNotifier(ctx));
		}

	}

	public static synchronized boolean isInitialized() {
		return initialized;
	}

	private void showToast(String message, int duration) {
		// runOnUiThread runs ToastTask at once on the main thread and posts it otherwise, so a
		// toast may be requested from any thread.
		AndroidPlatform.get().runOnUiThread(new ToastTask(this, message, duration));
	}

	@Override
	public void sleep(long ms) {
		try {
			// An interrupt ends the sleep early, and no exception reaches the caller.
			Thread.sleep(ms);
		} catch (InterruptedException e) {

		}
	}

	@Override
	public void postDelayed(Runnable runnable, long delay) {
		// Each call creates its own Timer; DelayedTask runs the task through SafeRunnable, then
		// cancels the Timer so its thread ends.
		final Timer timer = new Timer();
		timer.schedule(new DelayedTask(this, runnable, timer), delay);
	}

	@Override
	public void showLongToast(String msg) {
		showToast(msg, Toast.LENGTH_LONG);
	}

	@Override
	public void showShortToast(String msg) {
		showToast(msg, Toast.LENGTH_SHORT);
	}

	@Override
	public <T> Queue<T> createQueue() {
		// A concurrent queue, so it can be shared between threads without extra locking.
		return new ConcurrentLinkedQueue<T>();
	}

	@Override
	public void exit() {
		super.exit();
		// Cleared after the listeners have run, so a later init can install a new instance.
		initialized = false;

		// Uses the platform's current context, not the one passed to init; it is an Activity only
		// while one is registered and still reachable.
		Context ctx = AndroidPlatform.get().getContext();
		Activity activity = null;

		// Only an Activity can be finished; other Context types are left as they are.
		if (ctx instanceof Activity) {
			activity = (Activity) ctx;
		}
		
		if (activity != null) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
