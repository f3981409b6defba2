/*
 * Static entry points over the Tapjoy SDK. Initialization is passed to the shared SdkConnector
 * instance. Placements are built and registered with AdsBridge while holding its lock, and the
 * activity the SDK uses is stored in ActivityTracker. A null activity is never stored; an
 * integration error is reported instead.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;

import com.tapjoy.TJPlacement;

import java.util.Hashtable;

import app.core.ActivityTracker;
import app.core.SdkConnector;

public final class TapjoyFacade {
    /**
     * Synchronized on the class, so concurrent initialize calls run one at a time.
     */
    public static synchronized boolean initialize(Context context, String apiKey, Hashtable<String, ?> params, ConnectListener listener) {
        return SdkConnector.instance.a(context, apiKey, params, listener);
    }

    public static TJPlacement createPlacement(String placementName, PlacementListener listener) {
        // Creating and wrapping the placement under AdsBridge.lock keeps the steps
        // together for other holders of that lock.
        synchronized (AdsBridge.lock) {
            com.tapjoy.c_2 placement = AdsBridge.createPlacement(placementName, "", "", false, false);
            TJPlacement tapjoyPlacement = new TJPlacement(placement, listener);
            AdsBridge.register(placementName, tapjoyPlacement);

            return tapjoyPlacement;
        }
    }

    public static String getSdkInfo() {
        return com.tapjoy.h_2.E();
    }

    public static String getVersion() {
        // Returns a fixed string and does not query the SDK.
        return "13.1.2";
    }

    public static boolean isInitialized() {
        return SdkConnector.instance.d;
    }

    public static void setActivity(Activity activity) {
        if (activity != null) {
            ActivityTracker.instance.setActivity(activity);
        } else {
            com.tapjoy.j_2.d("TapjoyAPI", new com.tapjoy.i_2(com.tapjoy.i_2.a_2.INTEGRATION_ERROR, "Cannot set activity to NULL"));
        }
    }
}
