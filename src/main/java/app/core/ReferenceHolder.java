/*
 * Publishes the latest value through a volatile weak reference, which is null before the first
 * set.
 */
package app.core;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Holds a value weakly, so an activity it refers to can still be collected. */
public final class ReferenceHolder<T> {
    public volatile Reference<T> reference;

    public void set(T value) {
        reference = new WeakReference<>(value);
    }
}
