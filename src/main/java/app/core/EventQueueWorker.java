/*
 * Buffers events in a queue and drains them on a background thread that the constructor starts;
 * nothing is uploaded until an uploader is set. Producers call enqueue, which appends under the
 * queue's lock and then wakes the worker through the queue's monitor. The worker loop waits, trims
 * the queue to 10000 entries, and may hold a batch for up to a minute so more events gather. It
 * then uploads up to 100 consecutive events of the same type and removes them. The notified flag,
 * shared under the monitor, lets a forced wake-up skip that holding delay.
 */
package app.core;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class EventQueueWorker implements Runnable {
    public EventUploader uploader;
    public final EventQueue queue;
    public boolean notified;
    public final EventQueue queueMonitor;

    public EventQueueWorker(File dir) {
        this.queue = new EventQueue(dir);
        this.queueMonitor = this.queue;
        this.queue.size();
        new Thread(this, "5Rocks").start();
    }

    /**
     * With a non-positive interval the thread waits without a timeout, but only when there is no
     * uploader or nothing is queued, so pending work is taken at once. A positive interval is a
     * timed wait for the batching or failure delay. Clearing notified first means only a notify
     * that arrives during this wait can force the next batch.
     */
    public final void waitForWork(long interval) throws InterruptedException {
        if (interval <= 0) {
            synchronized (this.queueMonitor) {
                this.notified = false;
                if (this.uploader == null || this.queue.isEmpty()) {
                    this.queueMonitor.wait();
                }
            }
        } else {
            synchronized (this.queueMonitor) {
                this.notified = false;
                this.queueMonitor.wait(interval);
            }
        }
    }

    public final void enqueue(Event event) {
        try {
            EventQueue queue = this.queue;
            synchronized (queue.lock) {
                try {
                    queue.events.add(event);
                } catch (Exception e) {
                    queue.reset();
                    try {
                        queue.events.add(event);
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
            return;
        }
        if (this.uploader != null) {
            // Wakes the worker forced, so it sends at once, unless gzip is off and the event is
            // CUSTOM; that case gets an unforced wake-up, which still allows the holding delay.
            if (Environment.useGzip || event.type != Category.CUSTOM) {
                this.notifyWorker(true);
                return;
            }
            this.notifyWorker(false);
        } else {
            // With no uploader the worker has nothing to send, so the queue is flushed instead of
            // waking it.
            this.queue.flush();
        }
    }

    public final void notifyWorker(boolean forced) {
        synchronized (this.queueMonitor) {
            // notify wakes one waiter, and the flag tells the loop whether this wake-up should
            // bypass the holding delay.
            this.notified = forced;
            this.queueMonitor.notify();
        }
    }

    @Override
    public final void run() {
        long delay = 0;
        try {
            while (true) {
                // A positive delay sends the loop back into a timed wait, so a computed holding
                // delay or the five-minute failure delay is served before the next attempt.
                if (this.uploader == null || this.queue.size() <= 0 || delay > 0) {
                    this.queue.flush();
                    this.waitForWork(delay);
                    delay = 0L;
                    continue;
                }
                // Caps the backlog by dropping the oldest events: 10250 queued drops the first
                // 250.
                if (this.queue.size() > 10000) {
                    this.queue.removeFirst(this.queue.size() - 10000);
                }
                Event first;
                synchronized (this.queue.lock) {
                    try {
                        first = this.queue.events.get(0);
                    } catch (Exception e) {
                        this.queue.reset();
                        first = null;
                    }
                }
                if (first == null) {
                    this.queue.flush();
                    this.waitForWork(delay);
                    delay = 0L;
                    continue;
                }
                UserInfo userInfo = first.userInfo;
                if (userInfo != null && userInfo.idfa == null) {
                    // Waits up to three seconds when the first event's user info has no idfa, and
                    // up to three more while the clock is unsynced; the upload proceeds once each
                    // wait ends.
                    ClockSync.ready.await(3L, TimeUnit.SECONDS);
                }
                if (!SyncedClock.synced) {
                    ClockSync.done.await(3L, TimeUnit.SECONDS);
                }
                if (!this.notified && first.type != Category.APP && this.queue.size() < 100 && first.time <= System.currentTimeMillis()) {
                    // Holds a batch until its first event is a minute old, clamped to 0 to 60000
                    // ms. An event stamped 20 s ago gives 40000, one over a minute old gives 0 and
                    // goes now, and one stamped in the future skips the hold.
                    long max = first.time + 60000L - System.currentTimeMillis();
                    delay = Math.min(Math.max(max, 0L), 60000L);
                } else {
                    delay = 0L;
                }
                if (delay > 0) {
                    continue;
                }
                EventBatch header = new EventBatch();
                Category batchType = header.type;
                if (batchType == null) {
                    header.type = first.type;
                    header.payload.events.add(first);
                } else if (first.type == batchType) {
                    header.payload.events.add(first);
                }
                // A batch holds up to 100 consecutive events of the same type
                for (int i = 1; i < 100 && i < this.queue.size(); i++) {
                    Event next = this.queue.get(i);
                    // A null entry ends the batch early.
                    if (next == null) {
                        break;
                    }
                    if (header.type == null) {
                        header.type = next.type;
                        header.payload.events.add(next);
                    } else if (next.type != header.type) {
                        break;
                    } else {
                        header.payload.events.add(next);
                    }
                }
                try {
                    header.payload.events.items.size();
                    ((EventUploader) this.uploader).upload(header);
                    // The sent events are removed only after the upload call returns, counted by
                    // batch size, so a throwing upload leaves them queued.
                    this.queue.removeFirst(header.payload.events.items.size());
                    header.payload.events.items.size();
                } catch (Exception e) {
                    header.payload.events.items.size();
                    // After a failed upload the next attempt waits five minutes, through the delay
                    // check at the top of the loop.
                    delay = 300000L;
                }
            }
        } catch (Exception e) {
            // Any other failure ends the worker thread
        }
    }
}
