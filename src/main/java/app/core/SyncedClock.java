/*
 * Gives the synced time once a sync has set offset and synced, and the device wall clock before
 * that. Because it advances on elapsedRealtime, later changes to the device's wall clock do not
 * move it.
 */
package app.core;

import android.os.SystemClock;
import android.util.Log;

/** The time from the last successful clock sync, carried forward on elapsedRealtime. */
public final class SyncedClock {
    public static boolean synced;
    /** Server-adjusted time at the sync, and elapsedRealtime then. */
    public static long time;
    public static long elapsed;
    /** time minus elapsed: adding elapsedRealtime gives the synced time now. */
    public static long offset;

    private SyncedClock() {
    }

    public static synchronized long currentTimeMillis() {
        // Example: an offset of 1,000,000 with elapsedRealtime at 2,500 gives 1,002,500.
        return synced ? offset + SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }

    static void onSynced() {
        // A positive difference means the synced time is ahead of the device clock.
        Log.d("SyncedClock", "Clock synced, off the device clock by " + (currentTimeMillis() - System.currentTimeMillis()) + " ms");
    }
}
