/*
 * A single shared instance wires analytics together. start builds the event worker under the files
 * directory, a tracker that enqueues into it, clock sync and the advertising-id helper, then
 * fetches the id on its own thread. startSession and endSession track paired session events, and
 * endTask's pending flag allows at most one end per start.
 */
package app.core;

import android.content.Context;

import ads.bridge.AdIdHelper;

import java.io.File;

/**
 * The analytics hub: its tracker feeds the event queue's upload worker, its config decides which
 * features run, and it tracks the start and end of each session.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public boolean started;
    public final LayeredConfig config = new LayeredConfig();
    public final SessionEndTask endTask = new SessionEndTask(this::endSession);
    public EventTracker tracker;
    public EventQueueWorker worker;
    public AdIdHelper adIds;
    /** Takes the SDK's requests for placements, on the thread that connected. */
    public ThreadSafeListener placementListener;

    public static File getStorageDir(Context context) {
        return new File(context.getFilesDir(), "analytics");
    }

    /** Starts the upload worker, the tracker and the clock sync, once. */
    public synchronized void start(Context context) {
        // Returns early once a tracker exists, so repeated starts reuse the first worker;
        // synchronized keeps two threads from both seeing null.
        if (tracker != null) return;
        worker = new EventQueueWorker(getStorageDir(context));
        worker.uploader = new com.tapjoy.EventService();
        // Every tracked event goes straight to worker.enqueue.
        tracker = new EventTracker(new EventContext(context), worker::enqueue);
        ClockSync.schedule();
        adIds = new AdIdHelper(context);
        new Thread(() -> {
            // Events wait briefly for the advertising id; this ends the wait, found or not.
            adIds.fetchAdInfo();
            ClockSync.ready.countDown();
        }, "ad-id").start();
    }

    /** A feature runs unless a config layer turns it off. */
    public boolean hasFeature(String name) {
        return config.getFlag(name);
    }

    public synchronized boolean isReady() {
        return tracker != null;
    }

    public void startSession() {
        // Requires start to have run first: before it, tracker is null and this throws
        // NullPointerException.
        tracker.track(tracker.createEvent(Category.APP, "session_start"));
        endTask.pending.set(true);
    }

    void endSession() {
        // compareAndSet clears the flag atomically, so if endTask and another caller both end the
        // session, only one session_end is tracked, and none without a preceding start.
        if (endTask.pending.compareAndSet(true, false)) {
            tracker.track(tracker.createEvent(Category.APP, "session_end"));
        }
    }
}
