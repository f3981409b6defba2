/*
 * Answers subscribe and request calls by handing the callback a PlacementRequest for the name. On
 * request or cancel, it also looks the name up in the shared PlacementRegistry map and notifies
 * that placement's listener if one is set.
 */
package app.core;

import ads.bridge.PlacementCallback;
import ads.bridge.PlacementRegistry;
import com.tapjoy.TJPlacement;

public final class PlacementListener implements RequestSink {
    @Override
    public final void subscribe(String name, ResultCallback callback) {
        if (callback != null) {
            callback.onResult(new PlacementRequest(name));
        }
    }

    @Override
    public final void unsubscribe(String name) {

    }

    @Override
    public void request(String name, String id, ResultCallback callback) {
        // The callback gets its result before the placement lookup, even when no placement is
        // registered under the name.
        if (callback != null) {
            callback.onResult(new PlacementRequest(name));
        }
        KeyValueMap<String, TJPlacement> placements = PlacementRegistry.placements;
        TJPlacement placement;
        // The registry map is shared, so the lookup locks on it; the listener is called only after
        // the lock is released.
        synchronized (placements) {
            placement = placements.get(name);
        }
        if (placement != null) {
            com.tapjoy.h_2.M(id);
            PlacementCallback listener = placement.c;
            if (listener != null) {
                listener.onRequested(placement);
            }
        }
    }

    @Override
    public void cancel(String name) {
        KeyValueMap<String, TJPlacement> placements = PlacementRegistry.placements;
        TJPlacement placement;
        synchronized (placements) {
            placement = placements.get(name);
        }
        if (placement != null) {
            PlacementCallback listener = placement.c;
            if (listener != null) {
                listener.onCancelled(placement);
            }
        }
    }
}
