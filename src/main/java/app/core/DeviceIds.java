/*
 * Supplies identifiers for the device and the app install, each cached in the same shared
 * preferences file. The analytics id falls back from the stored preference to a "deviceid" file in
 * the analytics storage directory, and then to a random UUID. The install and test ids are
 * generated on first use and read back on later calls. The Android id comes from system settings.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import ads.bridge.HashUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public final class DeviceIds
{
    public static String getAnalyticsId(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("tjcPrefrences", 0);
        final File file = new File(Analytics.getStorageDir(context), "deviceid");
        String s = null;
        String randomString = sharedPreferences.getString("tapjoyAnalyticsId", null);
        // The id found in the file or newly generated is saved to preferences, so later calls
        // return it without reading the file.
        if (TextUtils.isEmpty(randomString)) {
            if (file.exists()) {
                try {
                    s = FileUtils.readString(file);
                }
                catch (IOException ex) {}
                s = StringUtils.emptyToNull(s);
            }
            randomString = s;
            if (s == null) {
                randomString = UUID.randomUUID().toString();
            }
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("tapjoyAnalyticsId", randomString);
            edit.apply();
        }
        return randomString;
    }
    
    @Nullable
    public static String getAndroidId(final Context context) {
        final String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        String emptyToNull;
        // One specific id value is treated as no id and gives null.
        if ("9774d56d682e549c".equals(string)) {
            emptyToNull = null;
        }
        else {
            emptyToNull = StringUtils.emptyToNull(string);
        }
        return emptyToNull;
    }
    
    public static String getInstallId(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("tjcPrefrences", 0);
        String s;
        // An empty stored value and a missing key both lead to generation; the default "" covers
        // the missing key.
        if ((s = sharedPreferences.getString("tapjoyInstallId", "")) == null || s.length() == 0) {
            try {
                final String s2 = UUID.randomUUID().toString();
                final StringBuilder sb = new StringBuilder();
                sb.append(s2);
                sb.append(System.currentTimeMillis());
                // A random UUID joined with the current time in milliseconds is hashed, so the
                // stored id is not the raw UUID.
                s = HashUtils.hash(sb.toString());
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("tapjoyInstallId", s);
                edit.apply();
            }
            catch (Exception ex) {
                final String simpleName = DeviceIds.class.getSimpleName();
                final StringBuilder sb2 = new StringBuilder("Error generating install id: ");
                sb2.append(ex);
                com.tapjoy.j_2.e(simpleName, sb2.toString());
            }
        }
        return s;
    }
    
    public static String getTestId(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("tjcPrefrences", 0);
        String s;
        if ((s = sharedPreferences.getString("tapjoyTestId", "")) == null || s.length() == 0) {
            try {
                // Unlike the install id, the test id is the plain UUID string.
                s = UUID.randomUUID().toString();
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("tapjoyTestId", s);
                edit.apply();
            }
            catch (Exception ex) {
                final String simpleName = DeviceIds.class.getSimpleName();
                final StringBuilder sb = new StringBuilder("Error generating test id: ");
                sb.append(ex);
                com.tapjoy.j_2.e(simpleName, sb.toString());
            }
        }
        return s;
    }
}
