/*
 * A plain mutable holder. Apart from closeOffset, which starts at (0, 0), every reference field is
 * null until set, including toggle and each orientation's images and items, so code reading it
 * sees null for anything not filled in.
 */
package app.core;

import android.graphics.Point;

import java.util.ArrayList;

/** The images and hotspots of an ad page, for landscape and for portrait, and its buttons. */
public final class AdLayoutConfig {
    public BitmapLoader landscapeBackground;
    public BitmapLoader landscapeOverlay;
    public ArrayList<AdItem> landscapeItems;
    public BitmapLoader portraitBackground;
    public BitmapLoader portraitOverlay;
    public ArrayList<AdItem> portraitItems;
    public BitmapLoader closeImage;
    /** From the backdrop's top right corner, in design units. */
    public Point closeOffset = new Point();
    public Toggle toggle;

    /** The orientation toggle: an image of two halves, and where it sits in each orientation. */
    public static final class Toggle {
        public BitmapLoader image;
        /**
         * Each offset is null until set, unlike closeOffset.
         */
        public Point landscapeOffset;
        public Point portraitOffset;
    }
}
