/*
 * Gives Java code a named constant for the back-arrow drawable's resource id.
 */
package app.res;

public final class DrawableIds {
    public static final int backArrow = R.drawable.ic_back;
}
