/*
 * Adds the content-request success callback to the three PlacementCallback methods.
 */
package ads.bridge;

import com.tapjoy.TJPlacement;

/** Hears how a placement's content request went, and what the SDK asks of it. */
public interface PlacementListener extends PlacementCallback {
    void onRequestSuccess(TJPlacement placement);
}
