package com.talvenor.quest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.app.android.ContextInitializer;
import com.app.core.platform.Notifier;
import com.obvara.EventBus;
import com.talvenor.quest.learning.LearningDb;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.powercitizen.PowerCitizenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Starts the app as a new process would: Robolectric keeps static state between tests and restarts, so the
 * registered services, event subscribers and exit listeners are dropped before the application is created again;
 * then the launcher logs the local player in.
 */
public final class AppProcess {
	private AppProcess() {
	}

	public static void start() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		// The old process's database connection goes with it.
		if (ServiceRegistry.contains(ServiceKeys.learningEngineKey)) {
			Field db = LearningEngine.class.getDeclaredField("db");
			db.setAccessible(true);
			((LearningDb) db.get(ServiceRegistry.get(ServiceKeys.learningEngineKey))).close();
		}
		clear(ServiceRegistry.class, "services");
		clear(EventBus.class, "subscribers");
		Notifier.setInstance(new ContextInitializer(application));
		application.onCreate();
		Robolectric.buildActivity(PowerCitizenActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void clear(Class<?> owner, String field) throws Exception {
		Field map = owner.getDeclaredField(field);
		map.setAccessible(true);
		((Map<?, ?>) map.get(null)).clear();
	}
}
