/*
 * Builds SDK placements for callers and records each one in PlacementRegistry under its name. The
 * context-taking createPlacement wraps the named object in a TJPlacement, registers it, and
 * requests content at once only when autoPrefetch is on.
 */
package ads.bridge;

import android.content.Context;

import com.tapjoy.TJPlacement;
import com.tapjoy.c_2;

/** Creates the SDK's placements and registers each under its name. */
public final class AdsBridge {
    /**
     * Held during placement creation so registering and the optional prefetch happen as one step
     * for each caller.
     */
    public static final Object lock = new Object();
    /** Whether placements fetch their content as soon as they are made. */
    public static volatile boolean autoPrefetch;

    private AdsBridge() {
    }

    public static c_2 createPlacement(String name, String mediationAgent, String mediationId, boolean mediated, boolean limited) {
        return new c_2(name);
    }

    public static TJPlacement createPlacement(Context context, String name, boolean appLaunch, PlacementListener listener) {
        synchronized (lock) {
            TJPlacement placement = register(name, new TJPlacement(createPlacement(name, "", "", false, false), listener));
            // autoPrefetch is read at creation, so setAutoPrefetch affects only placements made
            // afterwards.
            if (autoPrefetch) placement.requestContent();
            return placement;
        }
    }

    /** Keeps a named placement in the registry, where the SDK's requests for that name find it. */
    public static TJPlacement register(String name, TJPlacement placement) {
        // A null name is not registered, but the placement is still returned to the caller.
        if (name != null) {
            synchronized (PlacementRegistry.placements) {
                PlacementRegistry.placements.put(name, placement);
            }
        }
        return placement;
    }

    public static void setAutoPrefetch(boolean on) {
        autoPrefetch = on;
    }
}
