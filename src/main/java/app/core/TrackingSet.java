/*
 * Keys a WeakHashMap by item, with an insertion counter as the value, so an entry vanishes once
 * its item is collected. Iteration sorts a snapshot of the map by counter, giving the oldest-added
 * item first.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A set that holds its items weakly, in the order they were added, so a collected activity drops
 * out on its own.
 */
public final class TrackingSet<E> extends AbstractSet<E> {
    private final WeakHashMap<E, Long> order = new WeakHashMap<>();
    private long added;

    @Override
    public boolean add(E item) {
        // Re-adding keeps the old counter and returns false: add a (0), then b (1), then a again,
        // and iteration is still a, b.
        return order.put(item, order.containsKey(item) ? order.get(item) : added++) == null;
    }

    @Override
    public boolean remove(Object item) {
        return order.remove(item) != null;
    }

    @Override
    public boolean contains(Object item) {
        return order.containsKey(item);
    }

    @Override
    public int size() {
        return order.size();
    }

    @Override
    public Iterator<E> iterator() {
        LinkedHashMap<E, Long> sorted = new LinkedHashMap<>();
        order.entrySet().stream().sorted(Map.Entry.comparingByValue()).forEach(e -> sorted.put(e.getKey(), e.getValue()));
        // Iterates a snapshot, so adding or removing items during the loop does not disturb it.
        return sorted.keySet().iterator();
    }
}
