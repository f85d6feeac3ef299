/*
 * Acts as the PlayN platform on Android as one instance held in a static field and installed with
 * PlayN.setPlatform. register creates it or refreshes its application context. setCurrentActivity
 * also registers, then holds the Activity weakly, so getContext falls back to the application
 * context once that Activity is collected. Main-thread work goes through a Handler on the main
 * looper, and storage is one private SharedPreferences file under a fixed name.
 */
package com.app.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import playn.core.PlayN;
import playn.core.StubPlatform;
import playn.core.Storage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

// The PlayN platform on Android: current Activity, main-thread work, SharedPreferences storage.
public final class AndroidPlatform extends StubPlatform {
	private static final String PREFERENCES_NAME = "playn_storage";

	private static AndroidPlatform instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Storage storage = new PreferenceStorage();
	private volatile Context appContext;
	private volatile WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);

	private AndroidPlatform(Context appContext) {
		this.appContext = appContext;
	}

	/**
	 * Always stores the application context, so the instance never keeps an Activity alive; repeat
	 * calls reuse the instance and install it with PlayN again.
	 */
	public static synchronized AndroidPlatform register(Context ctx) {
		Context app = ctx.getApplicationContext();
		if (instance == null) {
			instance = new AndroidPlatform(app);
		} else {
			instance.appContext = app;
		}
		PlayN.setPlatform(instance);
		return instance;
	}

	/**
	 * Returns null until register has run once.
	 */
	public static AndroidPlatform get() {
		return instance;
	}

	public static void setCurrentActivity(Activity activity) {
		register(activity).currentActivity = new WeakReference<Activity>(activity);
	}

	public Context getContext() {
		Activity activity = currentActivity.get();
		return activity != null ? activity : appContext;
	}

	/**
	 * On the main thread the task finishes before this returns; from any other thread it is posted
	 * and runs later.
	 */
	public void runOnUiThread(Runnable task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			handler.post(task);
		}
	}

	@Override
	public Type type() {
		return Type.ANDROID;
	}

	/**
	 * Always posts, even from the main thread, so the runnable runs after the current message is
	 * handled.
	 */
	@Override
	public void invokeLater(Runnable runnable) {
		handler.post(runnable);
	}

	@Override
	public Storage storage() {
		return storage;
	}

	private SharedPreferences preferences() {
		return appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	private final class PreferenceStorage implements Storage {
		@Override
		public void setItem(String key, String value) {
			// commit writes synchronously, so each call blocks until the preferences are saved.
			preferences().edit().putString(key, value).commit();
		}

		@Override
		public void removeItem(String key) {
			preferences().edit().remove(key).commit();
		}

		@Override
		public String getItem(String key) {
			return preferences().getString(key, null);
		}

		@Override
		public Batch startBatch() {
			final SharedPreferences.Editor editor = preferences().edit();
			// Edits collect in one editor and reach storage only when commit is called; a batch
			// that is never committed leaves storage unchanged.
			return new Batch() {
				@Override
				public void setItem(String key, String value) {
					editor.putString(key, value);
				}

				@Override
				public void removeItem(String key) {
					editor.remove(key);
				}

				@Override
				public void commit() {
					editor.commit();
				}
			};
		}

		@Override
		public Iterable<String> keys() {
			// Copies the key set into a new list, so later writes do not change what the caller
			// iterates.
			return new ArrayList<String>(preferences().getAll().keySet());
		}

		@Override
		public boolean isPersisted() {
			return true;
		}
	}
}
