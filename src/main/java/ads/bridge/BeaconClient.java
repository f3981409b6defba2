/*
 * Builds a beacon's GET URL by appending the name and each parameter to the base URL, URL-encoded
 * as UTF-8. It then opens the connection and returns only the HTTP status code.
 */
package ads.bridge;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** Sends a beacon as a GET of its URL with the beacon's name and parameters in the query. */
public final class BeaconClient {
    public int send(String url, String name, Map<String, ?> params) throws IOException {
        // Uses & when the base URL already has a query, else starts one with ?; base x?y=1 and
        // name ping give x?y=1&name=ping.
        StringBuilder query = new StringBuilder(url).append(url.contains("?") ? '&' : '?').append("name=").append(encode(name));
        for (Map.Entry<String, ?> param : params.entrySet()) {
            // Values pass through String.valueOf, so a null value is sent as the text null.
            query.append('&').append(encode(param.getKey())).append('=').append(encode(String.valueOf(param.getValue())));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(query.toString()).openConnection();
        try {
            // The body is never read, and disconnect in finally runs even when the request throws.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8");
    }
}
