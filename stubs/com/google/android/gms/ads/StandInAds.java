// Stand-in for the Google Mobile Ads SDK (not served at a version with these calls): a plain
// replacement with only the members the app calls. Every load fills through its callback on the
// main looper, unless a test's own call lists the ad unit in failingAdUnits.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StandInAds {
    /** Ad unit ids whose loads fail; only tests add to it. */
    public static final Set<String> failingAdUnits = new HashSet<>();
    /** Every ad unit id asked for, in order. */
    public static final List<String> requestedAdUnits = new ArrayList<>();
    /** How many full-screen ads were shown. */
    public static int shownAds;

    private StandInAds() {
    }

    /** Forgets what tests set and counted. */
    public static void reset() {
        failingAdUnits.clear();
        requestedAdUnits.clear();
        shownAds = 0;
    }

    /** Records the request and runs onLoaded or onFailed on the main looper. */
    public static void load(String adUnitId, Runnable onLoaded, OnFailed onFailed) {
        requestedAdUnits.add(adUnitId);
        boolean fails = failingAdUnits.contains(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fails) {
                onFailed.onFailed(new LoadAdError(3, "No fill for " + adUnitId, "com.google.android.gms.ads"));
            } else {
                onLoaded.run();
            }
        });
    }

    /** Reports a full-screen ad as shown, then as dismissed, on the main looper. */
    public static void show(FullScreenContentCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            shownAds++;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public interface OnFailed {
        void onFailed(LoadAdError error);
    }
}
