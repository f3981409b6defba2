package ads.bridge;

import android.app.Activity;
import android.content.Context;

import com.tapjoy.TJPlacement;

import java.util.Hashtable;

import app.core.ActivityTracker;
import app.core.SdkCore;

public final class TapjoyFacade {
    /**
     * Class-level lock, so concurrent initialize calls run one at a time. The result is whatever
     * connect returns.
     */
    public static synchronized boolean initialize(Context context, String apiKey, Hashtable<String, ?> params, ConnectListener listener) {
        return SdkCore.instance.connect(context, apiKey, params, listener);
    }

    public static TJPlacement createPlacement(String placementName, PlacementListener listener) {
        // Creating and wrapping the placement under PlacementManager.lock keeps both steps
        // together for other holders of that lock.
        synchronized (PlacementManager.lock) {
            com.tapjoy.c_2 placement = PlacementManager.createPlacement(placementName, "", "", false, false);
            TJPlacement tapjoyPlacement = new TJPlacement(placement, listener);

            return tapjoyPlacement;
        }
    }

    public static String getSdkInfo() {
        return com.tapjoy.h_2.E();
    }

    public static String getVersion() {
        // Fixed string, not read from the SDK at run time.
        return "13.1.2";
    }

    public static boolean isInitialized() {
        return SdkCore.instance.connected;
    }

    /**
     * A null activity is reported as an integration error, and the tracked activity stays
     * unchanged.
     */
    public static void setActivity(Activity activity) {
        if (activity != null) {
            ActivityTracker.instance.setActivity(activity);
        } else {
            com.tapjoy.j_2.d("TapjoyAPI", new com.tapjoy.i_2(com.tapjoy.i_2.a_2.INTEGRATION_ERROR, "Cannot set activity to NULL"));
        }
    }
}
