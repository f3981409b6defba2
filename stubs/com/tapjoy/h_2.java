// Stand-in for the ad SDK's core (com.tapjoy, renamed h_2), which can't be had here. Its connect
// answers as the ad network would with no campaigns: it succeeds on a thread of its own, unless a
// test has asked for failing connects. It keeps the context it connected with, the placement
// action ids it was told of, and the "plugin" name its caller reports.
package com.tapjoy;

import android.content.Context;

import ads.bridge.ConnectListener;
import ads.bridge.SdkException;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class h_2 {
    public static volatile int failingConnects;
    public static volatile Context context;
    public static volatile String plugin;
    public static final List<String> actionIds = new ArrayList<>();

    private h_2() {
    }

    /** Connects with the SDK key; the outcome reaches callback on another thread. */
    public static void J(Context ctx, String sdkKey, Hashtable<String, ?> options, ConnectListener callback) throws SdkException {
        if (sdkKey.contains(" ")) throw new SdkException("Malformed SDK key");
        context = ctx.getApplicationContext();
        new Thread(() -> {
            if (failingConnects > 0) {
                failingConnects--;
                callback.onConnectFailure();
            } else {
                callback.onConnectSuccess();
            }
        }, "sdk-connect").start();
    }

    public static void K(String name) {
        plugin = name;
    }

    public static String E() {
        return "{\"sdk\":\"13.1.2\",\"plugin\":\"" + plugin + "\"}";
    }

    public static void M(String actionId) {
        synchronized (actionIds) {
            actionIds.add(actionId);
        }
    }

    /** Whether placements prefetch their content on their own: never, with no campaigns. */
    public static boolean I() {
        return false;
    }

    public static Context r() {
        return context;
    }
}
