/*
 * Registers a PlacementStore singleton when the class loads; the singleton is ready once its
 * PlacementLoader holds a current placement. The nested loader is preloadable, wraps non-null
 * params into a PreparedPlacement, and builds TJPlacement objects through AdsBridge. Adding an
 * observer may turn on automatic prefetch first.
 */
package app.core;

import ads.bridge.AdsBridge;
import ads.bridge.PlacementListener;
import android.content.Context;
import com.tapjoy.TJPlacement;
import com.tapjoy.h_2;

import java.util.Objects;
import java.util.Observer;

public final class PlacementSingleton extends PlacementStore {

    public static final int FLAG_ENABLED = 0;

    static {
        PlacementSingleton inst = new PlacementSingleton();

        // Published while holding the PlacementStore class lock, the same monitor used by its
        // static synchronized methods.
        synchronized (PlacementStore.class) {
            PlacementStore.instance = inst;
        }
    }

    public final PlacementLoader loader;

    public PlacementSingleton() {
        this.loader = new PlacementLoader();
    }

    @Override
    public boolean isReady() {
        // TaskLauncherTracker's loader checks this result and skips preloading once it is true.
        return loader.current != null;
    }

    public static final class PlacementLoader extends Request {

        @Override
        public String placementName(Object param) {
            PlacementStore.Params r = (PlacementStore.Params) param;
            return null;
        }

        @Override
        public boolean isPreloadable() {
            return true;
        }

        @Override
        public PreparedPlacement prepare(Object param) {
            PlacementStore.Params r = (PlacementStore.Params) param;
            // A null param throws NullPointerException here instead of producing a prepared
            // placement.
            return new PreparedPlacement(Objects.requireNonNull(r), null);
        }

        @Override
        public boolean addObserver(Observer obs) {
            // When h_2.I() holds, auto prefetch is turned on before the observer is registered.
            if (h_2.I()) {
                AdsBridge.setAutoPrefetch(true);
            }
            return super.addObserver(obs);
        }

        @Override
        public TJPlacement create(Context context, PlacementListener l, Object param) {
            PlacementStore.Params r = (PlacementStore.Params) param;
            // Created with a null name and the false flag, unlike the app launch loader, which
            // passes "AppLaunch" and true.
            TJPlacement p = AdsBridge.createPlacement(h_2.r(), null, false, l);
            p.f = null;
            return p;
        }
    }
}
