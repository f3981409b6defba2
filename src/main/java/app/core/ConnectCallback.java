/*
 * Acts as the connect listener that initialize is given. On success it readies shared singletons
 * with the app context and then hands over to ConnectResultHandler. On failure it goes straight to
 * the handler's retry path.
 */
package app.core;

import android.content.Context;

import ads.bridge.ConnectListener;

/**
 * Hears the SDK's connect outcome. A success first sets up what the connected SDK uses: the
 * stored placement configuration, the image disk cache and the placement singleton.
 */
public final class ConnectCallback implements ConnectListener {
    public final SdkConnector connector;
    public final Context context;
    public final ConnectResultHandler handler;

    public ConnectCallback(SdkConnector connector, Context context, ConnectResultHandler handler) {
        this.connector = connector;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onConnectSuccess() {
        // These run before handler.onSuccess, so the listeners that are told of the connection
        // find the store and the cache ready.
        ConfigStore.INSTANCE.init(context);
        DiskCache.INSTANCE.init(context);
        try {
            // Its static initializer registers it as PlacementStore.instance.
            Class.forName(PlacementSingleton.class.getName());
        } catch (ClassNotFoundException e) {
            // The class is referenced in this code, so failing to find it is treated as impossible
            // rather than as a recoverable error.
            throw new AssertionError(e);
        }
        handler.onSuccess();
    }

    @Override
    public void onConnectFailure() {
        handler.retry();
    }
}
