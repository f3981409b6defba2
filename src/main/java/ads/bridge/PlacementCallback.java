/*
 * Callbacks the SDK invokes for a placement; the action callback also passes an item id and a
 * quantity alongside the request object.
 */
package ads.bridge;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJPlacement;

/** Hears what the SDK asks of a placement: a request, a cancel, or an action such as a reward. */
public interface PlacementCallback {
    void onRequested(TJPlacement placement);

    void onCancelled(TJPlacement placement);

    void onActionRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity);
}
