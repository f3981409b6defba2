/*
 * Plain mutable data: only bounds starts non-null, as an empty Rect, so the string fields stay
 * null until set and dismiss starts false.
 */
package app.core;

import android.graphics.Rect;

/**
 * A hotspot of an ad page: its bounds in design units, the region name it is tracked by, the
 * link it opens, the action it runs with its arguments ("a=1&b=2"), the payload handed to the
 * listener, and whether it closes the ad.
 */
public final class AdItem {
    public Rect bounds = new Rect();
    public String region;
    public String url;
    public String action;
    public String actionArgs;
    public String payload;
    public boolean dismiss;
}
