/*
 * On each activity launch, decides whether the tracker's placement loader should load, using the
 * TaskLauncherTracker stored in instance. A launch counts as new when a MAIN/LAUNCHER intent opens
 * its component under a task id different from the one recorded for that class. Otherwise the
 * loader runs only while launchHandled is still false, and then only if the tracker's timer has
 * run out. launchHandled is set after every call, so later launches that are not new never load on
 * timeout.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Set;

public abstract class LauncherTracker {

    /**
     * Null until TaskLauncherTracker's static initializer runs; while it is null, trackLaunch does
     * nothing.
     */
    public static LauncherTracker instance;

    public static void trackLaunch(Activity activity) {
        LauncherTracker t = instance;
        if (t != null) {
            TaskLauncherTracker tracker = (TaskLauncherTracker) t;
            int id;
            Intent intent;
            Set<String> categories;
            ComponentName cn;
            Integer prevId;
            // The put runs only when every earlier check passes, and it records the task id as a
            // side effect. A second launch of the same class in the same task then finds that id
            // and is not new.
            boolean isNewTask =
                    activity != null
                            && (id = activity.getTaskId()) != -1
                            && (intent = activity.getIntent()) != null
                            && (categories = intent.getCategories()) != null
                            && categories.contains("android.intent.category.LAUNCHER")
                            && "android.intent.action.MAIN".equals(intent.getAction())
                            && (cn = intent.getComponent()) != null
                            && ((prevId = (Integer) tracker.taskIds.put(cn.getClassName(), id)) == null || prevId != id);

            if (isNewTask) {
                tracker.placementLoader.loadPlacement(null);
            } else if (!tracker.launchHandled) {
                Timer timer = tracker.timer;
                boolean timedOut;
                // Elapsed realtime since the timer's start is compared with its timeout; a
                // NullPointerException while reading it counts as timed out.
                try {
                    timedOut = SystemClock.elapsedRealtime() - timer.startTime > timer.timeout;
                } catch (NullPointerException e) {
                    timedOut = true;
                }
                if (timedOut) {
                    tracker.placementLoader.loadPlacement(null);
                }
            }

            tracker.launchHandled = true;
        }
    }
}
