/*
 * Splits form-encoded text on '&' into an ordered map, decoding each key and value with
 * Uri.decode.
 */
package app.core;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ParamParser {
    private ParamParser() {
    }

    /** Reads "a=1&b=x%20y" into {a=1, b=x y}; null or empty text gives an empty map. */
    public static Map<String, String> parse(String text) {
        Map<String, String> params = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return params;
        for (String pair : text.split("&")) {
            // Only the first '=' splits, so "a=b=c" gives key a with value "b=c", and a pair
            // without '=' gets an empty value.
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(Uri.decode(key), eq < 0 ? "" : Uri.decode(pair.substring(eq + 1)));
        }
        return params;
    }
}
