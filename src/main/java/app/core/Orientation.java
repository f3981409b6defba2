/*
 * Derives one of five orientations from the configuration and the display rotation, and links each
 * newly seen orientation to the one seen before it. The static last and the previous fields are
 * shared across calls, which is why current is synchronized on the class.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.WindowManager;

/**
 * The orientation an ad page is made for, or that the screen has. A reversed orientation has
 * its upright one as parent; previous is the orientation the screen had before.
 */
public enum Orientation {
    UNSPECIFIED(null),
    PORTRAIT(null),
    LANDSCAPE(null),
    REVERSE_PORTRAIT(PORTRAIT),
    REVERSE_LANDSCAPE(LANDSCAPE);

    public final Orientation parent;
    /**
     * Written only when the reading changes, so it stays null until another orientation has been
     * seen before this one.
     */
    public Orientation previous;
    private static Orientation last;

    Orientation(Orientation parent) {
        this.parent = parent;
    }

    /** The screen's orientation now, from its configuration and its display's rotation. */
    public static synchronized Orientation current(Context context) {
        int configured = context.getResources().getConfiguration().orientation;
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Rotation by 180 or 270 degrees counts as reversed, so portrait at 180 gives
        // REVERSE_PORTRAIT.
        boolean reversed = rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
        Orientation now;
        if (configured == Configuration.ORIENTATION_PORTRAIT) now = reversed ? REVERSE_PORTRAIT : PORTRAIT;
        else if (configured == Configuration.ORIENTATION_LANDSCAPE) now = reversed ? REVERSE_LANDSCAPE : LANDSCAPE;
        else now = UNSPECIFIED;
        if (now != last) {
            now.previous = last;
            last = now;
        }
        return now;
    }
}
