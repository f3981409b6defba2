/*
 * Holds a single raw resource id, defaultRawResource, as an int literal that does not come from R.
 */
package app.util.function;

public final class RawRes {
    public static final int defaultRawResource = 2131689479;
}
