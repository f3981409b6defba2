/*
 * The key is stored as Object, not K; only value uses a type parameter.
 */
package app.core;

/** A cache's entry for one key. */
public class CacheEntry<K, V> {
    public final Object key;
    public V value;

    public CacheEntry(Object key) {
        this.key = key;
    }
}
