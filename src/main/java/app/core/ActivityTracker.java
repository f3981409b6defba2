/*
 * Keeps static, process-wide records of activities: the activity last passed to setActivity, held
 * in a reference holder, a synchronized set of started activities, and a count of track calls.
 * track feeds both records. getCurrentActivity reads the held reference first and falls back to
 * any member of the started set.
 */
package app.core;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.Set;

public final class ActivityTracker {
    public static final ReferenceHolder<Activity> createdActivityRef;
    public static final ReferenceHolder<Activity> currentActivityRef;
    public static final Set<Activity> startedActivities;
    public static Application application = null;
    public static int activityCount = 0;
    /** The tracker that the session callbacks and the facade reach. */
    public static final ActivityTracker instance = new ActivityTracker();

    static {
        currentActivityRef = new ReferenceHolder();
        createdActivityRef = new ReferenceHolder();
        // synchronizedSet makes single calls thread-safe, but iterating still needs the set's own
        // monitor, as getCurrentActivity takes it.
        startedActivities = Collections.synchronizedSet(new TrackingSet());
    }

    /** A started activity becomes the current one and joins the started set. */
    public void track(Activity activity) {
        // Counts every call, including repeats for an activity already in the set.
        activityCount++;
        startedActivities.add(activity);
        setActivity(activity);
    }

    public void setActivity(Activity activity) {
        currentActivityRef.set(activity);
    }

    @Nullable
    public static Activity getCurrentActivity() {
        // The holder's reference is null before the first set, and get() may also return null;
        // either case falls through to the started set.
        Reference ref = currentActivityRef.reference;
        Activity activity = (Activity) (ref != null ? ref.get() : null);
        if (activity != null) {
            return activity;
        }
        // Holding the set's monitor keeps hasNext and next consistent with each other; which
        // member comes back depends on the set's iteration order.
        synchronized (startedActivities) {
            if (startedActivities.iterator().hasNext()) {
                return startedActivities.iterator().next();
            }
        }
        return null;
    }
}
