/*
 * Captures elapsedRealtime at construction, which keeps counting through deep sleep and ignores
 * wall-clock changes; timeout is fixed at 60 s.
 */
package app.core;

import android.os.SystemClock;

/** Runs out timeout ms of elapsedRealtime after it is made. */
public final class Timer {
    public final long startTime = SystemClock.elapsedRealtime();
    public final long timeout = 60_000L;
}
