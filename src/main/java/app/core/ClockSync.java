/*
 * Runs an NTP sync on a one-thread scheduled executor and publishes the result to SyncedClock's
 * static fields under its class lock. The done latch counts down once a sync succeeds or if one
 * already had. A failed attempt reschedules itself every five minutes with no limit.
 */
package app.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ClockSync {
  public static final Runnable syncTask = new Runnable() {
    @Override
    public void run() {
      if (SyncedClock.synced) {
        done.countDown();
        return;
      }
      boolean success = false;
      NtpClock clk = new NtpClock();
      if (clk.sync(20000)) {
        synchronized (SyncedClock.class) {
          SyncedClock.synced = true;
          SyncedClock.time = clk.adjustedTime;
          SyncedClock.elapsed = clk.syncElapsed;
          // Offset is the synced time minus the elapsed reading at sync, for later conversion of
          // elapsed readings to time.
          SyncedClock.offset = SyncedClock.time - SyncedClock.elapsed;
          SyncedClock.onSynced();
        }
        success = true;
      }
      if (success) {
        done.countDown();
      } else {
        // retry in five minutes
        executor.schedule(this, 5L * 60, TimeUnit.SECONDS);
      }
    }
  };

  public static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
  public static String offsetSource;
  public static boolean synced;
  public static final CountDownLatch ready = new CountDownLatch(1);
  public static final CountDownLatch done = new CountDownLatch(1);

  /**
   * Only starts the first attempt; retries schedule themselves.
   */
  public static void schedule() {
    executor.execute(syncTask);
  }
}
