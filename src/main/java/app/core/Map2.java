package app.core;

/** A cache-like map: a value by key, or null. */
public interface Map2<K, V> {
    V get(K key);

    void put(K key, V value);
}
