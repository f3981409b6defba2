/*
 * Holds one shared image cache on disk. Its keys are hashed URLs, and expiry times and data sit in
 * two SharedPreferences files. init must run, which happens at a successful connect, before the
 * prefs fields are set.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Images kept in files under the cache directory, each until the expiry time stored for its key;
 * the SDK's connect gives it its context.
 */
public final class DiskCache {
    public static final DiskCache INSTANCE = new DiskCache();

    public Context context;
    public java.io.File cacheDir;
    public SharedPreferences expiryPrefs;
    public SharedPreferences dataPrefs;
    /**
     * A single thread runs the submitted work one task at a time, in order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public synchronized void init(Context context) {
        // Only the first init takes effect; later calls, even with another context, change
        // nothing.
        if (this.context != null) return;
        // Keeping the application context, not the caller's, avoids holding on to a short-lived
        // Activity.
        this.context = context.getApplicationContext();
        expiryPrefs = this.context.getSharedPreferences("tjcMmCacheExpiry", 0);
        dataPrefs = this.context.getSharedPreferences("tjcMmCacheData", 0);
    }

    /** The file name for url: a hash, so any URL makes a valid name. */
    public String keyFor(URL url) {
        try {
            return ads.bridge.HashUtils.hash(url.toString());
        } catch (Exception e) {
            // If hashing throws, the key is the hex of String.hashCode: shorter, and two URLs can
            // share it.
            return Integer.toHexString(url.toString().hashCode());
        }
    }
}
