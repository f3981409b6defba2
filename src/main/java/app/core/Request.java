/*
 * Drives one placement: loadPlacement has the subclass create it, requests its content and keeps
 * it in current. onRequestSuccess then hands it to each registered observer, wrapped in a
 * PreparedPlacement. While current is set, further loads return without doing anything.
 */
package app.core;

import android.content.Context;

import ads.bridge.PlacementListener;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJPlacement;

import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads one placement and keeps it as current; observers hear when its content request
 * succeeds. A preloaded placement takes no action requests.
 */
public abstract class Request implements PlacementListener {
    public TJPlacement current;
    /**
     * Copy-on-write, so an observer added during onRequestSuccess is not told of that success and
     * does not break the loop in progress.
     */
    public final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    public abstract String placementName(Object param);

    public abstract TJPlacement create(Context context, PlacementListener listener, Object param);

    /** Nothing loads while a placement is current. */
    public boolean isPreloadable() {
        return current == null;
    }

    public PreparedPlacement prepare(Object param) {
        return new PreparedPlacement(param, current);
    }

    public boolean addObserver(Observer observer) {
        // addIfAbsent keeps each observer once; a repeat returns false.
        return observers.addIfAbsent(observer);
    }

    public void loadPlacement(Object param) {
        if (!isPreloadable()) return;
        current = create(ActivityTracker.application, this, param);
        current.requestContent();
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        // The param is null here, and observers get null as the Observable.
        PreparedPlacement prepared = new PreparedPlacement(null, placement);
        for (Observer observer : observers) observer.update(null, prepared);
    }

    @Override
    public void onRequested(TJPlacement placement) {
    }

    @Override
    public void onCancelled(TJPlacement placement) {
    }

    @Override
    public void onActionRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
    }
}
