package app.core;

/** A cache's entry for one key. */
public class CacheEntry2<K, V> {
    public final Object key;
    public V value;

    public CacheEntry2(Object key) {
        this.key = key;
    }
}
