/*
 * Exposes a JsonToken's ordinal, which follows the declaration order of Gson's JsonToken.
 */
package app.core;

import com.google.gson.stream.JsonToken;

public final class TokenType {
    private TokenType() {
    }

    /** The token's place in JsonToken's order: 0 opens an array, 2 an object. */
    public static int kindOf(JsonToken token) {
        return token.ordinal();
    }
}
