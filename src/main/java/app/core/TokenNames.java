/*
 * Returns a JsonToken's constant name, such as BEGIN_ARRAY.
 */
package app.core;

import com.google.gson.stream.JsonToken;

public final class TokenNames {
    private TokenNames() {
    }

    public static String nameOf(JsonToken token) {
        return token.name();
    }
}
