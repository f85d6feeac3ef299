/*
 * Simulates a fresh app process inside one Robolectric run. restart closes the learning engine's
 * database, empties the static service and subscriber maps, installs a notifier and calls the
 * application's onCreate. launch then drives the launcher activity through setup and drains the
 * main looper. idle and waitFor advance the paused main looper, and waitFor also gives real
 * threads time to post to it.
 */
package com.talvenor.quest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.app.android.AndroidNotifier;
import com.app.core.platform.Notifier;
import com.obvara.EventBus;
import com.talvenor.quest.learning.LearningDb;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.powercitizen.PowerCitizenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a new process would: Robolectric keeps static state between tests and restarts, so the
 * registered services, event subscribers and exit listeners are dropped before the application is created again;
 * then the launcher logs the local player in.
 */
public final class AppProcess {
	private AppProcess() {
	}

	/** A new process started from the home screen; returns the launcher, which has opened the quest map. */
	public static ActivityController<PowerCitizenActivity> start() {
		restart();
		return launch();
	}

	/** A new process: the application is created again, no activity is started yet. */
	public static void restart() {
		Application application = RuntimeEnvironment.getApplication();
		try {
			// The old process's database connection goes with it.
			if (ServiceRegistry.contains(ServiceKeys.learningEngineKey)) {
				Field db = LearningEngine.class.getDeclaredField("db");
				db.setAccessible(true);
				((LearningDb) db.get(ServiceRegistry.get(ServiceKeys.learningEngineKey))).close();
			}
			// Cleared only after the database is closed, because once the map is empty the engine
			// and its open connection can no longer be reached.
			clear(ServiceRegistry.class, "services");
			clear(EventBus.class, "subscribers");
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// Installed before onCreate so that anything the application does while being created
		// finds this notifier.
		Notifier.setInstance(new AndroidNotifier(application));
		application.onCreate();
	}

	/** The launcher started with the intent the home screen sends. */
	public static ActivityController<PowerCitizenActivity> launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), PowerCitizenActivity.class);
		ActivityController<PowerCitizenActivity> launcher = Robolectric.buildActivity(PowerCitizenActivity.class, intent).setup();
		// Runs whatever the activity posted to the main looper during setup, so the caller gets a
		// launcher that has already opened the quest map.
		idle(0);
		return launcher;
	}

	public static int coins() {
		return ServiceRegistry.get(ServiceRegistry.shop).getBalance("local_user_id");
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** For work on java.util.Timer or worker threads, which run in real time and post to the main looper. */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds, each advancing the looper 20 ms and sleeping 10 ms of real time. That
		// gives about 10 s of looper time and at least 5 s of wall time before giving up with
		// false.
		for (int i = 0; i < 500; i++) {
			idle(20);
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(10);
		}
		return false;
	}

	private static void clear(Class<?> owner, String field) throws ReflectiveOperationException {
		// The fields cleared here are static, so they are read with a null receiver and emptied in
		// place.
		Field map = owner.getDeclaredField(field);
		map.setAccessible(true);
		((Map<?, ?>) map.get(null)).clear();
	}
}
