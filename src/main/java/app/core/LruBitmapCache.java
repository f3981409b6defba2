/*
 * Bitmap cache keyed by URL that keeps at most ten map entries and evicts the least recently
 * accessed ones. The map is built in access order, so each lookup moves its key to the end, and
 * iteration starts at the oldest entry.
 */
package app.core;

import android.graphics.Bitmap;

import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LruBitmapCache<K, V> extends BitmapCache<K, V> {

    public final LinkedHashMap<K, CacheEntry<K, V>> map;
    public final int maxSize;

    public LruBitmapCache() {
        // The true third argument selects access order instead of insertion order.
        this.map = new LinkedHashMap<K, CacheEntry<K, V>>(0, 0.75f, true);
        this.maxSize = 10;
    }

    @Override
    public void put(URL key, Bitmap value) {
        super.put(key, value);
        // Eviction removes entries from the head of the iteration. For example, 12 entries with
        // maxSize 10 drop the two least recently used.
        int evictCount = map.size() - maxSize;
        if (evictCount > 0) {
            Iterator<Map.Entry<K, CacheEntry<K, V>>> i = map.entrySet().iterator();
            while (evictCount > 0 && i.hasNext()) {
                evictCount--;
                i.next();
                i.remove();
            }
        }
    }

    @Override
    public CacheEntry get(URL key, boolean create) {
        CacheEntry<K, V> e = map.get(key);
        // An empty entry is created only when asked for; a plain lookup of an absent key returns
        // null and adds nothing.
        if (e == null && create) {
            e = new CacheEntry<K, V>(key);
            map.put((K) key, e);

            int evictCount = map.size() - maxSize;
            if (evictCount > 0) {
                Iterator<Map.Entry<K, CacheEntry<K, V>>> i = map.entrySet().iterator();
                while (evictCount > 0 && i.hasNext()) {
                    evictCount--;
                    i.next();
                    i.remove();
                }
            }
        }
        return e;
    }
}
