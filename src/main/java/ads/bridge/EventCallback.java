/*
 * Receives a named event together with its JSON payload.
 */
package ads.bridge;

import org.json.JSONObject;

public interface EventCallback {
    void onEvent(String eventType, JSONObject data);
}
