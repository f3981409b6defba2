// Stand-in for the ad SDK's placement (com.tapjoy.TJPlacement), which can't be had here. It
// answers as an ad network with no campaigns: a content request succeeds with no content.
package com.tapjoy;

import ads.bridge.PlacementCallback;
import ads.bridge.PlacementListener;

public class TJPlacement {
    public final c_2 placement;
    public final PlacementListener listener;
    /** Where requests, cancels and action requests for this placement are reported. */
    public PlacementCallback c;
    /** The mediation source the placement was made for, if any. */
    public Object f;

    public TJPlacement(c_2 placement, PlacementListener listener) {
        this.placement = placement;
        this.listener = listener;
        this.c = listener;
    }

    public String getName() {
        return placement.d;
    }

    /**
     * Answers at once on the caller's thread, where the SDK answers after a network request.
     */
    public void requestContent() {
        if (listener != null) listener.onRequestSuccess(this);
    }

    public boolean isContentAvailable() {
        return false;
    }
}
