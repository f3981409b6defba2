/*
 * Gives subclasses an iterator built on index access, walking from index zero up to the current
 * size.
 */
package app.core;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** A SizedQueue whose iterator reads through get, from the head. */
public abstract class AbstractBuffer<E> extends AbstractQueue<E> implements SizedQueue<E> {
    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            int next;

            @Override
            public boolean hasNext() {
                // Re-reads size() on every call, so the iterator follows the queue as it grows or
                // shrinks rather than failing fast.
                return next < size();
            }

            @Override
            public E next() {
                if (!hasNext()) throw new NoSuchElementException();
                return get(next++);
            }
        };
    }
}
