package ads.bridge;

import android.content.Context;

import com.tapjoy.TJPlacement;
import com.tapjoy.c_2;

/** Creates the SDK's placements. */
public final class AdsBridge {
    private AdsBridge() {
    }

    public static TJPlacement createPlacement(Context context, String name, boolean appLaunch, PlacementListener listener) {
        return new TJPlacement(new c_2(name), listener);
    }
}
