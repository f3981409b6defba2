/*
 * Forwards an action request to the callback of the placement registered under this name, if both
 * exist; otherwise nothing happens.
 */
package app.core;

import com.tapjoy.TJPlacement;

import ads.bridge.PlacementCallback;
import ads.bridge.PlacementRegistry;

public final class PlacementRequest
{
    public final String placementName;
    
    public PlacementRequest(final String placementName) {
        this.placementName = placementName;
    }
    
    public final void sendRequest(final String s, final String s2, final int n, final String s3) {
        final KeyValueMap<String, TJPlacement> placements = PlacementRegistry.placements;
        final TJPlacement tjPlacement;
        // The registry map is read under its own lock, and the callback runs outside that lock.
        synchronized (placements) {
            tjPlacement = placements.get(this.placementName);
        }
        if (tjPlacement != null) {
            final PlacementCallback callback = tjPlacement.c;
            if (callback != null) {
                // s becomes the request id and s3 the token.
                callback.onActionRequest(tjPlacement, new ActionRequestData(s, s3), s2, n);
            }
        }
    }
}
