package ads.bridge;

import com.tapjoy.TJPlacement;

/** Hears how a placement's content request went. */
public interface PlacementListener {
    void onRequestSuccess(TJPlacement placement);
}
