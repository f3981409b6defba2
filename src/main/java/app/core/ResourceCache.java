/*
 * Holds an analytics provider and two maps: a synchronized map of cache entries keyed by string,
 * and a plain index map with no locking of its own.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ResourceCache {

    public final Analytics provider;
    public final Map<String, CacheEntry> entries;
    public final HashMap index;

    public ResourceCache(Analytics provider) {
        this.provider = provider;
        this.entries = Collections.synchronizedMap(new HashMap<String, CacheEntry>());
        this.index = new HashMap();
    }

    public final void sync() {
        // Waits until no other thread holds this instance's lock
        synchronized(this) {
        }
    }
}
