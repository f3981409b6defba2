package app.core;

import java.lang.ref.WeakReference;

/**
 * A weak reference with a key
 * @param <N> Type of the key
 * @param <T> Type of value
 */
public final class KeyedWeakReference<N, T> extends WeakReference<T> {
  /**
   * Held strongly, so it stays readable after the value is cleared and enqueued.
   */
  public final N key;

  @SuppressWarnings("unchecked")
  public KeyedWeakReference(Object key, Object value, CleanupQueue queue) {
    super((T) value, queue);
    this.key = (N) key;
  }
}
