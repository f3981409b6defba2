package app.core;

/** A Map2 that is safe to use from several threads as it is. */
public interface ConcurrentMap2<K, V> extends Map2<K, V> {
}
