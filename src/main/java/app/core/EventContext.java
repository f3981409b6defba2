/*
 * Builds the device, app and user details for each event. Device and app details are read once per
 * instance and cached; user details are rebuilt on every call so the current ad ID shows.
 */
package app.core;

import android.content.Context;

import ads.bridge.AdIdHelper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

/** What every event carries about the device, the app and its user. */
public final class EventContext {
    /**
     * This is copied into deviceInfo at the first snapshot only, so a later change does not reach
     * later snapshots.
     */
    public static String sdkInfo = "13.1.2";

    public final Context context;

    public EventContext(Context context) {
        // The application context is kept, so no Activity is held for the life of this object.
        this.context = context.getApplicationContext();
    }

    /** What does not change while the process runs, read at the first snapshot. */
    private DeviceInfo deviceInfo;
    private String appInfo;
    private Long installed;

    public synchronized ContextSnapshot snapshot() {
        // This part is filled on the first call only. Since the method is synchronized, it is
        // filled once, even with concurrent callers.
        if (deviceInfo == null) {
            PackageManager pm = context.getPackageManager();
            String pkg = context.getPackageName();
            DisplayMetrics display = context.getResources().getDisplayMetrics();
            deviceInfo = new DeviceInfo(null, DeviceIds.getAnalyticsId(context), Build.MANUFACTURER, Build.MODEL,
                    "android", Build.VERSION.RELEASE, display.densityDpi, display.widthPixels, display.heightPixels,
                    Locale.getDefault().toString(), TimeZone.getDefault().getID(), pkg, PackageUtils.getSignatureHash(pm, pkg),
                    sdkInfo, null, null, null, DeviceIds.getAndroidId(context), ByteString.EMPTY);
            appInfo = PackageUtils.getVersionName(pm, pkg);
            try {
                // The install time stays null if the package lookup fails.
                installed = pm.getPackageInfo(pkg, 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed: no install time.
            }
        }
        // The ad ID is read on every call, so a change in Analytics.INSTANCE.adIds shows in the
        // next snapshot.
        AdIdHelper adIds = Analytics.INSTANCE.adIds;
        String idfa = adIds != null ? adIds.getAdId() : null;
        UserInfo userInfo = new UserInfo(installed, null, null, null, Util.newList(), null, null, null, null, null, null,
                null, null, null, null, idfa, idfa != null ? !adIds.isTrackingEnabled() : null, null, null, null, null, null,
                null, null, null, Util.newList(), null,
                ByteString.EMPTY);
        return new ContextSnapshot(deviceInfo, appInfo, userInfo);
    }
}
