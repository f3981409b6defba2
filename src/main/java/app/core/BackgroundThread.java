/*
 * One single-thread executor whose factory records the thread it creates, so getThread returns
 * null until the first task has been submitted.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's one background thread, where its callbacks made there run too. */
public final class BackgroundThread {
    private static volatile Thread thread;
    private static final ExecutorService service = Executors.newSingleThreadExecutor(task -> thread = new Thread(task, "sdk-background"));
    /**
     * Tasks run one at a time, in submission order.
     */
    public static final CallbackExecutor executor = service::execute;

    private BackgroundThread() {
    }

    public static Thread getThread() {
        return thread;
    }
}
