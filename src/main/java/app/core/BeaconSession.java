/*
 * Sends named beacons on background threads, using process-wide settings from configure and a
 * random per-instance session id. sendBeacon fires only for names that have a non-null entry in
 * the config map. It merges the common parameters, the session id and the per-call parameters, in
 * that order.
 */
package app.core;

import ads.bridge.BeaconClient;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class BeaconSession {

    /**
     * These statics are shared by every session and are set together by configure.
     */
    public static boolean configured;
    public static String baseUrl;
    public static Map<String, String> commonParams;
    public static Map<String, Object> configValues;

    public final String sessionId;
    public final BeaconClient sender;

    public BeaconSession() {
        this.sessionId = UUID.randomUUID().toString();
        this.sender = new BeaconClient();
    }

    public static void configure(Map<String, String> common, Map<String, Object> config) {
        String url = (String) config.get("url");
        // A missing "url" becomes the empty string, so baseUrl is never null after configure.
        if (url == null) {
            url = "";
        }
        configured = true;
        baseUrl = url;
        commonParams = common;
        configValues = config;
    }

    public final void sendBeacon(String name, HashMap params) {
        Map<String, Object> config = configValues;
        // Before configure, or for names not listed in the config, nothing is sent.
        if (config != null && config.get(name) != null) {
            // A fresh map is built for each call so the shared common map is not modified. Later
            // puts win, so caller params override sdk_beacon_id and the common values.
            HashMap beaconParams = new HashMap(commonParams);
            beaconParams.put("sdk_beacon_id", sessionId);
            if (params != null) {
                beaconParams.putAll(params);
            }
            new BeaconThread(this, name, beaconParams).start();
        }
    }
}
