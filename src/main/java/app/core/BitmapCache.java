/*
 * Adapts a subclass's entry store to a URL-to-Bitmap map. get looks up without creating and
 * returns null for a missing entry, while put creates the entry when needed and replaces its
 * value.
 */
package app.core;

import android.graphics.Bitmap;

import java.net.URL;

/** A bitmap cache by URL whose entries its subclass keeps. */
public abstract class BitmapCache<K, V> implements Map2<URL, Bitmap> {
    /** The entry for key, made when create is set and there is none. */
    public abstract CacheEntry get(URL key, boolean create);

    @Override
    public Bitmap get(URL key) {
        CacheEntry entry = get(key, false);
        return entry != null ? (Bitmap) entry.value : null;
    }

    @Override
    public void put(URL key, Bitmap value) {
        get(key, true).value = value;
    }
}
