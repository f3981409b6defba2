/*
 * Concrete launch tracker that installs itself as LauncherTracker.instance when the class loads.
 * It holds the per-component task ids, the launchHandled flag, a Timer and the loader that
 * trackLaunch uses. Its nested loader requests the "AppLaunch" placement and declines to preload
 * while the PlacementStore singleton reports ready.
 */
package app.core;

import ads.bridge.AdsBridge;
import ads.bridge.PlacementListener;
import android.content.Context;
import com.tapjoy.TJPlacement;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public final class TaskLauncherTracker extends LauncherTracker implements Observer {

    public static final int DEFAULT_TASK_ID = 0;

    static {
        LauncherTracker.instance = new TaskLauncherTracker();
    }

    /**
     * Maps launcher activity class names to the last task id seen for each.
     */
    public final HashMap taskIds;
    /**
     * Set by every trackLaunch call; once true, later launches that are not new can no longer load
     * on timeout.
     */
    public boolean launchHandled;
    public final Timer timer = new Timer();
    public final AppLaunchPlacementLoader placementLoader = new AppLaunchPlacementLoader();

    public TaskLauncherTracker() {
        this.taskIds = new HashMap();
    }

    @Override
    public void update(Observable observable, Object object) {
        Notifiers.ChangeNotifier appStart = Notifiers.appStart;
    }

    public static final class AppLaunchPlacementLoader extends Request {

        @Override
        public String placementName(Object param) {
            Void v = (Void) param;
            return "AppLaunch";
        }

        @Override
        public boolean isPreloadable() {
            PlacementStore s;
            // Preloads only when the base class allows it and no ready PlacementStore exists; a
            // null store counts as not ready.
            return super.isPreloadable()
                    && !((s = PlacementStore.instance) != null && s.isReady());
        }

        @Override
        public TJPlacement create(Context context, PlacementListener l, Object param) {
            Void v = (Void) param;
            return AdsBridge.createPlacement(context, "AppLaunch", true, l);
        }
    }
}
