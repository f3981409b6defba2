/*
 * Extends Gson's JsonReader so every read rethrows IOException through ExceptionUtils.propagate,
 * letting resolvers read tokens without declaring it. Resolvers walk the text with peek, expect
 * and the next calls. readArray hands each array element to a Resolver, and readMap turns a whole
 * object into plain maps, lists and values.
 */
package app.core;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Gson's streaming JSON reader with the calls the resolvers use. A read past what the text holds
 * throws IllegalStateException; attributes carry values such as the request's base URI to them.
 */
public class JsonTokenReader extends JsonReader implements TokenReader {
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Null until a caller sets it, and nextUrl then treats every text as a full URL.
     */
    public Map<String, Object> attributes;

    public JsonTokenReader(Reader in) {
        super(in);
    }

    @Override
    public JsonToken peek() {
        try {
            // Overridden without the IOException clause, so callers of peek, such as isString and
            // readValue, need no try block.
            return super.peek();
        } catch (IOException e) {
            throw ExceptionUtils.propagate(e);
        }
    }

    /**
     * Reads the token numbered kind + 1 in JsonToken's order: 1 opens an array, 2 closes it, 3
     * opens an object and 4 closes it.
     */
    public void expect(int kind) {
        try {
            switch (kind) {
                case 1: beginArray(); break;
                case 2: endArray(); break;
                case 3: beginObject(); break;
                case 4: endObject(); break;
                default: throw new IllegalArgumentException("kind " + kind);
            }
        } catch (IOException e) {
            throw ExceptionUtils.propagate(e);
        }
    }

    @Override
    public boolean isString() {
        // A number token is not a string here, though Gson's nextString would still read it as
        // text.
        return peek() == JsonToken.STRING;
    }

    @Override
    public URL nextUrl() throws MalformedURLException {
        // The string is consumed first, so on a malformed URL the token is already gone.
        String text = nextString();
        Object base = attributes != null ? attributes.get("BASE_URI") : null;
        try {
            // With a URI under BASE_URI, a relative text is resolved against it; without one, new
            // URL needs a full URL or throws MalformedURLException.
            return base instanceof URI ? ((URI) base).resolve(text).toURL() : new URL(text);
        } catch (IllegalArgumentException e) {
            throw new MalformedURLException(text);
        }
    }

    /** Reads an array, each item through resolver, into list. */
    public <T> void readArray(List<? super T> list, Resolver<T> resolver) throws MalformedURLException, ParseError {
        // The reader must sit at an array start, and each resolver call must consume exactly one
        // element, or hasNext and the closing expect see the wrong token.
        expect(1);
        while (hasNext()) list.add(resolver.resolve(this));
        expect(2);
    }

    public boolean isArray() {
        return peek() == JsonToken.BEGIN_ARRAY;
    }

    public boolean isObject() {
        return peek() == JsonToken.BEGIN_OBJECT;
    }

    @Override public boolean hasNext() { try { return super.hasNext(); } catch (IOException e) { throw ExceptionUtils.propagate(e); } }
    @Override public String nextName() { try { return super.nextName(); } catch (IOException e) { throw ExceptionUtils.propagate(e); } }
    @Override public String nextString() { try { return super.nextString(); } catch (IOException e) { throw ExceptionUtils.propagate(e); } }
    @Override public int nextInt() { try { return super.nextInt(); } catch (IOException e) { throw ExceptionUtils.propagate(e); } }
    @Override public double nextDouble() { try { return super.nextDouble(); } catch (IOException e) { throw ExceptionUtils.propagate(e); } }
    @Override public void skipValue() { try { super.skipValue(); } catch (IOException e) { throw ExceptionUtils.propagate(e); } }
    @Override public void beginObject() { try { super.beginObject(); } catch (IOException e) { throw ExceptionUtils.propagate(e); } }
    @Override public void endObject() { try { super.endObject(); } catch (IOException e) { throw ExceptionUtils.propagate(e); } }

    /** Reads an object into a map of strings, numbers (as Double or Long), booleans, lists, maps and nulls. */
    public LinkedHashMap<String, Object> readMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Must be called at an object start; keys keep their order of appearance, and a repeated
        // key keeps its first position with the later value.
        beginObject();
        while (hasNext()) map.put(nextName(), readValue());
        endObject();
        return map;
    }

    private Object readValue() {
        try {
            switch (peek()) {
                case BEGIN_OBJECT: return readMap();
                case BEGIN_ARRAY: {
                    List<Object> list = new ArrayList<>();
                    beginArray();
                    while (hasNext()) list.add(readValue());
                    endArray();
                    return list;
                }
                case BOOLEAN: return nextBoolean();
                case NULL: nextNull(); return null;
                case NUMBER: {
                    // Numbers are read as text so that their form decides the type: "42" and "-7"
                    // become Long, while "4.2", "1e3" and "42.0" become Double. Digits beyond
                    // Long's range make Long.valueOf throw NumberFormatException.
                    String number = nextString();
                    return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
                }
                default: return nextString();
            }
        } catch (IOException e) {
            throw ExceptionUtils.propagate(e);
        }
    }
}
