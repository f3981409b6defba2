/*
 * Extends Queue with reads by position and with discarding a run of items from the head.
 */
package app.core;

import java.util.Queue;

/** A queue whose items can also be read by position and dropped from the head in bulk. */
public interface SizedQueue<E> extends Queue<E> {
    E get(int location);

    /** Removes the first n items. */
    void discard(int n);
}
