/*
 * Converts between null and empty strings in either direction, passing every other string through
 * unchanged.
 */
package app.core;

import androidx.annotation.Nullable;

public final class StringUtils {

    @Nullable
    public static String emptyToNull(@Nullable String str) {
        if (str != null) {
            return str.length() == 0 ? null : str;
        }
        return null;
    }

    public static String nullToEmpty(@Nullable String str) {
        if (str != null) {
            return str;
        }
        return "";
    }
}
