/*
 * Caches the device advertising ID and whether ad tracking is allowed. The getters return null and
 * false until fetchAdInfo succeeds, and fetchAdInfo blocks, so it must run off the main thread.
 */
package ads.bridge;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdIdHelper {
    public final Context context;
    public String adId;
    public boolean trackingEnabled;

    public AdIdHelper(Context context) {
        this.context = context;
    }

    public String getAdId() {
        return adId;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean fetchAdInfo() {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            adId = adInfo.getId();
            // Tracking counts as enabled only when the user has not limited ad tracking.
            trackingEnabled = !adInfo.isLimitAdTrackingEnabled();
            return true;
        } catch (Exception | Error e) {
            return false;
        }
    }
}
