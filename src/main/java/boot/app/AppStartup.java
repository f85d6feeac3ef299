package boot.app;

import android.app.Application;

import com.app.android.AndroidPlatform;
import com.app.android.ContextInitializer;

/**
 * Process start-up: installs the Android platform (storage, JSON, log) and the Notifier.
 */
public final class AppStartup {

    public static void init(Application application) {
        AndroidPlatform.register(application);
        ContextInitializer.init(application);
    }
}
