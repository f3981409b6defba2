package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Parse JSON response from our data API.
 * 
 * @param <Result> Type result this parser returns
 */
public abstract class ResponseParser<Result> {
  public static ExecutorService executor;
  public static Converter converter;

  /**
   * The url to fetch
   * 
   * @return The url to fetch
   */
  public abstract String url();

  /**
   * Any extra query parameters for the request
   * 
   * @return Extra query params
   */
  public abstract LinkedHashMap params();

  /**
   * Reads the value of the "data" field.
   */
  public abstract Object readData(JsonTokenReader reader) throws MalformedURLException, ParseError;

  /**
   * Reads one JSON object in any key order and skips unknown keys. "data" is parsed before the
   * status is checked. A missing status stays 0 and throws ApiException, whose message may be
   * null.
   */
  public final Result parse(final URI uri, InputStream source) throws IOException {
    if (TokenReader.Defaults.executor == null)
      TokenReader.Defaults.executor = JsonTokenReader.DEFAULT_EXECUTOR;
    InputStreamReader stream = new InputStreamReader(source, Charset.forName("UTF-8"));
    JsonTokenReader reader = new JsonTokenReader(stream);
    if (reader.attributes == null)
      reader.attributes = new HashMap<>();
    // Lets readData resolve values against the request URI.
    reader.attributes.put("BASE_URI", uri);
    int status = 0;
    String message = null;
    Object data = null;
    try {
      reader.expect(3);

      while (reader.hasNext()) {
        String name = reader.nextName();

        if (("status").equals(name)) {
          status = reader.nextInt();
        } else if (("message").equals(name)) {
          message = reader.nextString();
        } else if (("data").equals(name)) {
          data = readData(reader);
        }
        else {
          reader.skipValue();
        }
      }

      reader.expect(4);

      if (status != 200) {
        throw new ApiException(message);
      }

      // Unchecked cast; a data value of the wrong type is not caught here.
      Result result = (Result)data;
      return result;
    } finally {
      // Runs even when parsing or the status check throws.
      reader.close();
    }
  }
}
