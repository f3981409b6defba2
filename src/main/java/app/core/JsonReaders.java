/*
 * Opens a JsonTokenReader over in-memory text, with attributes left null.
 */
package app.core;

import java.io.StringReader;

public final class JsonReaders {
    private JsonReaders() {
    }

    public static JsonTokenReader fromString(String json) {
        return new JsonTokenReader(new StringReader(json));
    }
}
