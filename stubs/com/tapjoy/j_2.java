// Stand-in for the ad SDK's log (com.tapjoy, renamed j_2), which can't be had here: the calls that
// the project's code makes, written to android.util.Log.
package com.tapjoy;

import android.util.Log;

public final class j_2 {
    private j_2() {
    }

    /** Logs an error. */
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
