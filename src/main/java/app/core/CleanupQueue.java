/*
 * Lets a map drop keys whose weakly held values have been collected. Each cleared reference lands
 * in this queue, and cleanup drains it, removing the matching entries.
 */
package app.core;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Map;

/** Receives cleared KeyedWeakReferences, so a map can drop the keys whose values are gone. */
public final class CleanupQueue extends ReferenceQueue<Object> {
    /** Removes from map each key whose reference was cleared and still stands in it. */
    public void cleanup(Map<?, ?> map) {
        // Every reference that enters this queue must be a KeyedWeakReference, or the cast throws
        // ClassCastException.
        for (Reference<?> ref; (ref = poll()) != null; ) {
            Object key = ((KeyedWeakReference<?, ?>) ref).key;
            // The key is removed only while the map still holds this exact reference. A key that
            // was put again with a fresh reference keeps its new entry.
            if (map.get(key) == ref) map.remove(key);
        }
    }
}
