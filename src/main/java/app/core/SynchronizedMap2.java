/*
 * Wraps a Map2 so that get and put both lock the wrapper and run one at a time. Calls made
 * directly on the public map field do not take that lock.
 */
package app.core;

/** Makes a Map2 safe to use from several threads, one call at a time. */
public final class SynchronizedMap2<K, V> implements ConcurrentMap2<K, V> {
    public final Map2<K, V> map;

    public SynchronizedMap2(Map2<K, V> map) {
        this.map = map;
    }

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized void put(K key, V value) {
        map.put(key, value);
    }
}
