/*
 * Defines one operation: post takes a task and runs it later on the executor's thread, not on the
 * caller's.
 */
package app.core;

/** Runs callbacks later, on the thread it stands for. */
public interface CallbackExecutor {
    void post(Runnable task);
}
