/*
 * Installs the Android platform at process start by registering the given Application with
 * AndroidPlatform.
 */
package boot.app;

import android.app.Application;

import com.app.android.AndroidPlatform;

/**
 * Process start-up: installs the Android platform (storage, JSON, log).
 */
public final class AppStartup {

    public static void init(Application application) {
        AndroidPlatform.register(application);
    }
}
