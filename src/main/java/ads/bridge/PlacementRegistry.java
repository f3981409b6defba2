/*
 * A static holder with a private constructor; AdsBridge.register writes to the map while
 * synchronizing on the map itself.
 */
package ads.bridge;

import app.core.KeyValueMap;

import com.tapjoy.TJPlacement;

/** The placements made through the facade, by name, for as long as the app holds them. */
public final class PlacementRegistry {
    public static final KeyValueMap<String, TJPlacement> placements = new KeyValueMap<>();

    private PlacementRegistry() {
    }
}
