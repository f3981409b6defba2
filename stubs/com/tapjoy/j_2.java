// Stand-in for the ad SDK's log (com.tapjoy, renamed j_2), which can't be had here: the calls that
// the project's code makes, written to android.util.Log. Debug lines only once logging is on.
package com.tapjoy;

import android.util.Log;

public final class j_2 {
    static volatile boolean enabled;

    private j_2() {
    }

    /** Turns debug logging on or off. */
    public static void g(boolean on) {
        enabled = on;
    }

    /** Logs an error message of the SDK. */
    public static void d(String tag, i_2 error) {
        Log.e(tag, error.toString());
    }

    /** Logs an error. */
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    /** Logs a debug line. */
    public static void f(String tag, String message) {
        if (enabled) Log.d(tag, message);
    }
}
