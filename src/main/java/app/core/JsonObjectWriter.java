/*
 * Turns nested maps, iterables and plain values into JSON by recursing through writeValue, with
 * Gson's JsonWriter handling quoting and separators.
 */
package app.core;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes maps, lists, strings, numbers, booleans and nulls as JSON to out, which callers flush. */
public final class JsonObjectWriter {
    public final Writer out;
    private final JsonWriter json;

    public JsonObjectWriter(Writer out) {
        this.out = out;
        this.json = new JsonWriter(out);
        // Makes a null map value write as null instead of dropping its key.
        json.setSerializeNulls(true);
    }

    public void writeValue(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so an Integer key 7 becomes "7" and a null key
                // becomes "null".
                json.name(String.valueOf(entry.getKey()));
                writeValue(entry.getValue());
            }
            json.endObject();
        } else if (value instanceof Iterable) {
            json.beginArray();
            for (Object item : (Iterable<?>) value) writeValue(item);
            json.endArray();
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else {
            // Anything else, such as a Character or an enum, is written as its toString text.
            json.value(value.toString());
        }
    }
}
