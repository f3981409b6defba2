/*
 * Builds Handlers for the calling thread's looper or the main looper, and adapts a handler into a
 * CallbackExecutor that posts each task to that handler's thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    private Handlers() {
    }

    /** A handler on this thread's looper, or null when it has none. */
    public static Handler currentThreadHandler() {
        Looper looper = Looper.myLooper();
        return looper != null ? new Handler(looper) : null;
    }

    public static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static CallbackExecutor executorFor(Handler handler) {
        return handler::post;
    }
}
