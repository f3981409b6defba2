/*
 * Pairs a request parameter with a placement; both are set once at construction, and either may be
 * null.
 */
package app.core;

import com.tapjoy.TJPlacement;

/** A request's parameter with the placement loaded for it. */
public final class PreparedPlacement {
    public final Object param;
    public final TJPlacement placement;

    public PreparedPlacement(Object param, TJPlacement placement) {
        this.param = param;
        this.placement = placement;
    }
}
