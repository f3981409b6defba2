/*
 * Loads and shows one app-open ad at a time through the AppOpenAd API, driven by the app's
 * foreground and activity lifecycle. The constructor subscribes the object to two sources: the
 * application's activity callbacks, which keep currentActivity and canShowOnStart current, and the
 * process lifecycle, whose ON_START calls showAd. A load tries the max unit first, moves to the
 * medium unit when that fails, and then to the default unit, and a success at any step fills the
 * single appOpenAd slot and stamps its load time. showAd presents the stored ad while it is under
 * four hours old. A missing ad and a dismissal both start a new max-first load, and since the
 * constructor loads nothing, the first show attempt is what starts the first load.
 */
package com.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class MultipleAppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so the flag is shared by every instance in the process. It is set true when the SDK
     * reports the ad shown and false on dismissal.
     */
    private static boolean isShowingAd = false;
    private final Application application;
    /**
     * The activity the ad is shown over. It is set on each start and resume and cleared only when
     * that same activity is destroyed, so it is null until the first start.
     */
    private Activity currentActivity;
    private final String defaultAdUnitId;
    private final String maxAdUnitId;
    private final String mediumAdUnitId;
    private AppOpenAd appOpenAd = null;
    /**
     * Wall-clock time in milliseconds of the last successful load; isLoadedWithin measures the
     * ad's age from it.
     */
    private long loadTimeMillis = 0;
    /**
     * Read by onStart. A pause of an activity whose class name matches one of the listed
     * substrings clears it, and any resume sets it again.
     */
    private boolean canShowOnStart = true;

    public interface OnClosedListener {
        void onClosed();
    }

    public MultipleAppOpenAdManager(Application application, String maxAdUnitId, String mediumAdUnitId, String defaultAdUnitId) {
        this.application = application;
        this.maxAdUnitId = maxAdUnitId;
        this.mediumAdUnitId = mediumAdUnitId;
        this.defaultAdUnitId = defaultAdUnitId;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * The int constant 3600000 widens to long when multiplied, so there is no overflow. With 4
     * hours the limit is 14,400,000 ms: an ad loaded 3 h 59 min ago passes, while one loaded
     * exactly 4 h ago fails, because the test is strict.
     */
    private boolean isLoadedWithin(long numHours) {
        return new Date().getTime() - this.loadTimeMillis < numHours * 3600000;
    }

    /**
     * Last step of the cascade. A failure here only logs, so once all three units fail, nothing
     * retries until some caller runs loadMaxAd again.
     */
    public void loadDefaultAd() {
        Log.d("MultipleAppOpenLog", "fetchAdDefault is started");
        Log.d("MultipleAppOpenLog", "default isAdAvailable()" + isAdAvailable());
        // The check sees only a stored, fresh ad and not a request still in flight. Calling a load
        // method twice before the first answer therefore sends two requests, and the later
        // onAdLoaded holds the slot.
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                MultipleAppOpenAdManager.this.appOpenAd = ad;
                // Stamping the time here starts the four-hour window that isAdAvailable checks.
                MultipleAppOpenAdManager.this.loadTimeMillis = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("MultipleAppOpenLog", "default loadAdError.getMessage: " + loadAdError.getMessage());
            }
        };
        AdRequest request = buildAdRequest();
        AppOpenAd.load(this.application, this.defaultAdUnitId, request, loadCallback);
    }

    /**
     * Entry point of the cascade and the method every show path calls when it has no ad or after a
     * dismissal.
     */
    public void loadMaxAd() {
        Log.d("MultipleAppOpenLog", "fetchAdMax is started");
        Log.d("MultipleAppOpenLog", "max isAdAvailable()" + isAdAvailable());
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                MultipleAppOpenAdManager.this.appOpenAd = ad;
                MultipleAppOpenAdManager.this.loadTimeMillis = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("MultipleAppOpenLog", "max loadAdError.getMessage: " + loadAdError.getMessage());
                // On failure the cascade steps down one unit. loadMediumAd rechecks isAdAvailable
                // first, so it stops if another load has stored an ad in the meantime.
                MultipleAppOpenAdManager.this.loadMediumAd();
            }
        };
        AdRequest request = buildAdRequest();
        AppOpenAd.load(this.application, this.maxAdUnitId, request, loadCallback);
    }

    public void loadMediumAd() {
        Log.d("MultipleAppOpenLog", "fetchAdMedium is started");
        Log.d("MultipleAppOpenLog", "medium isAdAvailable()" + isAdAvailable());
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                MultipleAppOpenAdManager.this.appOpenAd = ad;
                MultipleAppOpenAdManager.this.loadTimeMillis = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("MultipleAppOpenLog", "medium loadAdError.getMessage: " + loadAdError.getMessage());
                // Same step down, from the medium unit to the default one.
                MultipleAppOpenAdManager.this.loadDefaultAd();
            }
        };
        AdRequest request = buildAdRequest();
        AppOpenAd.load(this.application, this.mediumAdUnitId, request, loadCallback);
    }

    /**
     * An ad older than four hours stays in the field but counts as absent here, so the next load
     * runs and replaces it.
     */
    public boolean isAdAvailable() {
        return this.appOpenAd != null && isLoadedWithin(4L);
    }

    /**
     * With no fresh ad, or with one already on screen, this only starts a load and returns, so
     * nothing appears on that call.
     */
    public void showAd() {
        if (isShowingAd || !isAdAvailable()) {
            Log.d("MultipleAppOpenLog", "Can not show ad.");
            loadMaxAd();
            return;
        }
        Log.d("MultipleAppOpenLog", "Will show ad.");
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override // com.google.android.gms.ads.FullScreenContentCallback
            public void onAdDismissedFullScreenContent() {
                Log.d("MultipleAppOpenLog", "onAdDismissedFullScreenContent");
                // The ad must be cleared before loadMaxAd runs. Otherwise isAdAvailable would
                // still be true and the reload would return at once.
                MultipleAppOpenAdManager.this.appOpenAd = null;
                MultipleAppOpenAdManager.isShowingAd = false;
                MultipleAppOpenAdManager.this.loadMaxAd();
            }

            @Override // com.google.android.gms.ads.FullScreenContentCallback
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Only logs. appOpenAd and isShowingAd are left as they are, so a later showAd
                // tries the same ad again while it is under four hours old.
                Log.d("MultipleAppOpenLog", "onAdFailedToShowFullScreenContent adError:" + adError.getMessage());
            }

            @Override // com.google.android.gms.ads.FullScreenContentCallback
            public void onAdShowedFullScreenContent() {
                Log.d("MultipleAppOpenLog", "onAdShowedFullScreenContent");
                // From here until dismissal, any showAd or showAdWithCallback call takes the
                // no-show path.
                MultipleAppOpenAdManager.isShowingAd = true;
            }
        };
        this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        this.appOpenAd.show(this.currentActivity);
    }

    /**
     * onClosed runs right away when there is nothing to show, after the dismissal handling, or
     * when showing fails; it never runs on onAdShowedFullScreenContent. listener must not be null,
     * because the no-ad path calls it straight away.
     */
    public void showAdWithCallback(final OnClosedListener listener) {
        // With no ad to show, the listener is told at once, so a caller waiting for onClosed
        // goes on.
        if (isShowingAd || !isAdAvailable()) {
            Log.d("MultipleAppOpenLog", "Can not show ad.");
            loadMaxAd();
            listener.onClosed();
        } else {
            Log.d("MultipleAppOpenLog", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdDismissedFullScreenContent() {
                    MultipleAppOpenAdManager.this.appOpenAd = null;
                    MultipleAppOpenAdManager.isShowingAd = false;
                    MultipleAppOpenAdManager.this.loadMaxAd();
                    // This runs after the slot is cleared and the reload has started, so a caller
                    // reacting to onClosed sees isAdAvailable false until the new load lands.
                    listener.onClosed();
                }

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Unlike the dismissal path, this leaves the stored ad in place and starts no
                    // reload.
                    listener.onClosed();
                    Log.d("MultipleAppOpenLog", "onAdFailedToShowFullScreenContent adError:" + adError.getMessage());
                }

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdShowedFullScreenContent() {
                    Log.d("MultipleAppOpenLog", "onAdShowedFullScreenContent");
                    MultipleAppOpenAdManager.isShowingAd = true;
                }
            };
            this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            this.appOpenAd.show(this.currentActivity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the stored activity's own destruction clears it.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(@NonNull Activity activity) {
        String clsName = activity.getClass().getName();
        // Names are matched by substring, so any activity whose fully qualified class name
        // contains one of these strings counts, whatever its package. The process ON_START comes
        // before the returning activity resumes, so a flag cleared here makes that ON_START skip
        // showAd.
        if (clsName.contains("com.google.android.gms.ads.") || clsName.contains("unity3d.") || clsName.contains("pangle") || clsName.contains("ironsource") || clsName.contains("applovin") || clsName.contains("tapjoy") || clsName.contains("vungle") || clsName.contains("adcolony") || clsName.contains("mintegral") || clsName.contains("facebook")) {
            this.canShowOnStart = false;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(@NonNull Activity activity) {
        // Any resume, whatever the activity, turns showing back on for the next process start.
        this.canShowOnStart = true;
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(@NonNull Activity activity) {
        // Stored on start as well as resume, so an activity that has started but not yet resumed
        // is already the target.
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs each time the process comes to the foreground, but is skipped when the last
        // matching pause cleared the flag.
        if (this.canShowOnStart) {
            showAd();
        }
    }
}
