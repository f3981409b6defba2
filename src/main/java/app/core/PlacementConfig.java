/*
 * Builds a layered configuration by creating layers in a fixed order. Four of them are kept as
 * named fields, the content layer gets a concurrent map, and the last layer is filled with
 * built-in defaults.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlacementConfig extends LayeredConfig {
    public static final Map<String, String> defaults = Collections.unmodifiableMap(new HashMap());
    public final Layer placementConfig;
    public final Layer contentConfig;
    public final Layer backoffConfig;
    public final Layer cacheConfig;

    public PlacementConfig() {
        newLayer();
        placementConfig = newLayer();
        contentConfig = newLayer();
        // The content layer's map allows concurrent updates without outside locking.
        contentConfig.values = new ConcurrentHashMap();
        backoffConfig = newLayer();
        cacheConfig = newLayer();
        newLayer().values = createDefaultValues();
    }

    public static HashMap<String, Object> createDefaultValues() {
        HashMap<String, Object> defaultValues = new HashMap<>();
        defaultValues.put("placement_request_content_retry_timeout", -1);
        // The backoff default holds three Long values and one Double, so code reading it element
        // by element sees both types.
        defaultValues.put("placement_request_content_retry_backoff", Arrays.asList(0L, 500L, 10000L, 2.0));
        return defaultValues;
    }
}
