/*
 * Single-method callback that receives a PlacementRequest result.
 */
package app.core;

public interface ResultCallback {
    void onResult(PlacementRequest result);
}
