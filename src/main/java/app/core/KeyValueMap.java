/*
 * Each put first purges entries whose values the queue reports collected, then stores the new weak
 * reference; get returns null for a missing key and for a collected value alike.
 */
package app.core;

import java.util.HashMap;

/**
 * A map that holds its values weakly: a value that nothing else holds is collected, and its key
 * goes at the next change of the map. Callers lock the map itself around a lookup.
 */
public final class KeyValueMap<K, V> {
    private final HashMap<K, KeyedWeakReference<K, V>> map = new HashMap<>();
    private final CleanupQueue queue = new CleanupQueue();

    public V get(K key) {
        KeyedWeakReference<K, V> ref = map.get(key);
        return ref != null ? ref.get() : null;
    }

    public void put(K key, V value) {
        queue.cleanup(map);
        map.put(key, new KeyedWeakReference<K, V>(key, value, queue));
    }
}
