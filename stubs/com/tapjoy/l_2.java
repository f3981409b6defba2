// Stand-in for the ad SDK's connector base (com.tapjoy, renamed l_2), which can't be had here:
// the connect call that the project's SdkConnector implements, and its connected flag.
package com.tapjoy;

import android.content.Context;

import ads.bridge.ConnectListener;

import java.util.Hashtable;

public abstract class l_2 {
    /** Set once a connect has been handed to the SDK. */
    public boolean d;

    public abstract boolean a(Context context, String sdkKey, Hashtable<String, ?> options, ConnectListener listener);
}
