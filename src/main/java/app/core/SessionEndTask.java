/*
 * Pairs the runnable that ends a session with an atomic pending flag, which starts false; this
 * class only holds the two.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Ends the session that is pending: set when a session starts, run when the last activity stops. */
public final class SessionEndTask {
    public final AtomicBoolean pending = new AtomicBoolean();
    public final Runnable action;

    public SessionEndTask(Runnable action) {
        this.action = action;
    }
}
