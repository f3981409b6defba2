/*
 * Declares nothing beyond what Map2 already declares.
 */
package app.core;

public interface ObjectMap<K, V> extends Map2<K, V> {}
