/*
 * Connects the SDK through a state machine guarded by its lock: each connect call registers the
 * caller's listener and then acts on the current state. State 0 starts initialization, states 1
 * and 2 store the request as pending, and state 3 also sets a 1000 ms retry delay and signals the
 * condition. State 4 notifies listeners with true, and any other state resets to 1 and fails.
 * initialize checks the context and key, sets up analytics, validates the integration and hands
 * the connect on with a callback. It then starts session tracking unless the options turn it off.
 */
package app.core;

import ads.bridge.ConnectListener;
import ads.bridge.IntegrationException;
import ads.bridge.IntegrationValidator;
import ads.bridge.PlacementRegistry;
import ads.bridge.SdkException;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.tapjoy.TJPlacement;

import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.LinkedList;

public final class SdkConnector extends com.tapjoy.l_2 {
    public static final SdkConnector instance = new SdkConnector();

    /**
     * Returns false only when initialization fails or the state is outside 0 to 4; the whole
     * dispatch runs under the state's lock, so concurrent connect calls see one state at a time.
     */
    @Override
    public final boolean a(Context context, String sdkKey, Hashtable<String, ?> options, ConnectListener connectionEvents) {
        ConnectionStateMachine state = this.connectState;
        state.lock.lock();
        try {
            if (connectionEvents != null) {
                // Listener calls are delivered on the thread that registered the listener
                ((LinkedList) state.listeners).addLast(Proxy.newProxyInstance(ConnectListener.class.getClassLoader(), new Class[]{ConnectListener.class}, new ThreadBoundInvocationHandler(connectionEvents, Thread.currentThread(), Looper.myLooper())));
            }
            // The request carries context, key and options so it can be kept as the initial or
            // pending request.
            ConnectionStateMachine.ConnectRequest request = new ConnectionStateMachine.ConnectRequest(state, context, sdkKey, options);
            int index = ConnectionStates.ordinal(state.state);
            if (index == 0) {
                state.initialRequest = request;
                // The observer is added only on the path from state 0, so calls in later states
                // add no further observers.
                SdkEvents.observable.addObserver(new SdkEventObserver(state));
                ConnectResultHandler resultHandler = new ConnectResultHandler(state);
                if (!initialize(this, request.context, request.sdkKey, request.options, resultHandler)) {
                    // On failure every registered listener is dropped, so none of them hears from
                    // a later connect.
                    state.listeners.clear();
                    return false;
                }
                // Moving to state 2 makes calls that arrive during the connect take the pending
                // branch.
                state.setState(2);
            } else if (index == 1 || index == 2) {
                state.pendingRequest = request;
            } else if (index == 3) {
                state.pendingRequest = request;
                state.lock.lock();
                try {
                    // Sets the retry delay to 1000 ms and signals one thread waiting on the
                    // condition, with the new request already stored as pending.
                    state.retryDelay = 1000L;
                    state.condition.signal();
                } finally {
                    state.lock.unlock();
                }
            } else if (index == 4) {
                state.notifyListeners(true);
            } else {
                // An unrecognized state falls back to state 1 and the call returns false.
                state.setState(1);
                return false;
            }
        } finally {
            state.lock.unlock();
        }
        return true;
    }

    public final ConnectionStateMachine connectState = new ConnectionStateMachine() {
    };

    /**
     * Synchronizes on the connector so only one initialization runs at a time. It returns true
     * only after the connect call is handed on without an exception, and each failure path calls
     * onFailure on a non-null handler.
     */
    public static boolean initialize(SdkConnector connector, Context context, String sdkKey, Hashtable<String, ?> options, ConnectResultHandler connectionEvents) {
        boolean flag = false;
        synchronized (connector) {
            if (options != null) {
                Object enableLoggingObj = options.get("TJC_OPTION_ENABLE_LOGGING");
                if (enableLoggingObj != null) {
                    // This option is compared to "true" case-sensitively, unlike the
                    // session-tracking option, which ignores case.
                    com.tapjoy.j_2.g("true".equals(enableLoggingObj.toString()));
                }
            }
            com.tapjoy.h_2.K("event");
            if (context == null) {
                com.tapjoy.j_2.d("TapjoyAPI", new com.tapjoy.i_2(com.tapjoy.i_2.a_2.INTEGRATION_ERROR, "The application context is NULL"));
                if (connectionEvents != null) {
                    connectionEvents.onFailure();
                }
            } else if (TextUtils.isEmpty(sdkKey)) {
                com.tapjoy.j_2.d("TapjoyAPI", new com.tapjoy.i_2(com.tapjoy.i_2.a_2.INTEGRATION_ERROR, "The SDK key is NULL. A valid SDK key is required to connect successfully to Tapjoy"));
                if (connectionEvents != null) {
                    connectionEvents.onFailure();
                }
            } else {
                // Touches the placement cache so that it is initialized
                KeyValueMap<String, TJPlacement> placements = PlacementRegistry.placements;
                Analytics analytics = Analytics.INSTANCE;
                if (!analytics.started) {
                    analytics.started = true;
                }
                // The placement listener is replaced on each call that passes the context and key
                // checks, even if validation then fails.
                analytics.placementListener = ThreadSafeListener.wrap(new PlacementListener());
                try {
                    IntegrationValidator.validate(context);
                    com.tapjoy.h_2.J(context, sdkKey, options, new ConnectCallback(connector, context, connectionEvents));
                } catch (IntegrationException e) {
                    com.tapjoy.j_2.d("TapjoyAPI", new com.tapjoy.i_2(com.tapjoy.i_2.a_2.INTEGRATION_ERROR, e.getMessage()));
                    if (connectionEvents != null) {
                        connectionEvents.onFailure();
                    }
                    return false;
                } catch (SdkException e) {
                    com.tapjoy.j_2.d("TapjoyAPI", new com.tapjoy.i_2(com.tapjoy.i_2.a_2.SDK_ERROR, e.getMessage()));
                    if (connectionEvents != null) {
                        connectionEvents.onFailure();
                    }
                    return false;
                }
                // The flag is set only after validation and the connect call both return without
                // an exception.
                connector.d = true;
                // String.valueOf turns a missing option into "null", which isn't "true", so
                // session tracking stays on by default.
                boolean disableAutomatic = options != null && String.valueOf(options.get("TJC_OPTION_DISABLE_AUTOMATIC_SESSION_TRACKING")).equalsIgnoreCase("true");
                if (!disableAutomatic) {
                    SessionTracker.start(context);
                } else {
                    com.tapjoy.j_2.f("TapjoyAPI", "Automatic session tracking is disabled.");
                }
                flag = true;
            }
            return flag;
        }
    }
}
