/*
 * Sets up session tracking once per process: it starts Analytics, stores the Application in
 * ActivityTracker, and registers lifecycle callbacks over an empty set. The method is synchronized
 * and checks callbacks first, so later or concurrent calls return at once.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import java.util.HashSet;

/** Starts analytics and follows the app's activities for its sessions, once per process. */
public final class SessionTracker {
    public static SessionCallbacks callbacks;

    private SessionTracker() {
    }

    public static synchronized void start(Context context) {
        if (callbacks != null) return;
        Analytics.INSTANCE.start(context);
        // Any Context works, since its application context is taken; the cast needs that context
        // to be an Application.
        ActivityTracker.application = (Application) context.getApplicationContext();
        callbacks = new SessionCallbacks(new HashSet());
        ActivityTracker.application.registerActivityLifecycleCallbacks(callbacks);
        try {
            // Its static initializer registers the launcher tracker that session starts report to.
            Class.forName(TaskLauncherTracker.class.getName());
        } catch (ClassNotFoundException e) {
            // The class is compiled in, so failing to load it is treated as impossible.
            throw new AssertionError(e);
        }
    }
}
