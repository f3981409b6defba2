package app.core;

import android.content.Context;

import ads.bridge.PlacementListener;

import com.tapjoy.TJPlacement;

import java.util.Observable;

/**
 * Loads one placement and keeps it as current; observers hear when its content request
 * succeeds.
 */
public abstract class Request extends Observable implements PlacementListener {
    public TJPlacement current;

    public abstract String placementName(Object param);

    public abstract TJPlacement create(Context context, PlacementListener listener, Object param);

    /** Nothing loads while a placement is current. */
    public boolean isPreloadable() {
        return current == null;
    }

    public PreparedPlacement prepare(Object param) {
        return new PreparedPlacement(param, current);
    }

    public void loadPlacement(Object param) {
        if (!isPreloadable()) return;
        current = create(ActivityTracker.application, this, param);
        current.requestContent();
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        setChanged();
        notifyObservers(prepare(null));
    }
}
