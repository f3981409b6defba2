/*
 * Counts started activities in a set that is shared through the constructor, and uses the set's
 * transitions to drive an analytics session. When the set goes from empty to one entry, a session
 * is started and the launch tracked, but only if the feature is enabled and analytics is ready.
 * When the set becomes empty again, the end-session action runs if it is marked pending. Every
 * start is also passed to the activity tracker.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;

public final class SessionCallbacks implements Application.ActivityLifecycleCallbacks {

    public final HashSet activeActivities;

    public SessionCallbacks(HashSet activeActivities) {
        this.activeActivities = activeActivities;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) {
        // Class name plus identity hash keeps two instances of the same activity class apart;
        // adding a key that is already present leaves the size unchanged.
        String sig = activity.getClass().getName() + "@" + System.identityHashCode(activity);
        this.activeActivities.add(sig);

        // Size 1 right after the add means no other activity was started, which marks the start of
        // the app's foreground period.
        if (this.activeActivities.size() == 1) {
            if (Analytics.INSTANCE.hasFeature("startSession")) {
                if (Analytics.INSTANCE.isReady()) {
                    Analytics.INSTANCE.startSession();
                    LauncherTracker.trackLaunch(activity);
                }
            }
        }

        ActivityTracker.instance.track(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) {
        String sig = activity.getClass().getName() + "@" + System.identityHashCode(activity);
        this.activeActivities.remove(sig);

        // The end-session action runs only if its pending flag is set.
        if (this.activeActivities.size() <= 0) {
            if (Analytics.INSTANCE.hasFeature("endSession")) {

                SessionEndTask task = Analytics.INSTANCE.endTask;
                if (task.pending.get()) {
                    task.action.run();
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
