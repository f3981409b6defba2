/*
 * Holds the connection state, the listeners and the requests behind one ReentrantLock. Handlers
 * call setState and then notifyListeners. scheduleRetry starts a thread that waits out retryDelay,
 * picks a request and calls SdkConnector.initialize again, with a new handler that reports back to
 * this machine.
 */
package app.core;

import android.content.Context;

import ads.bridge.ConnectListener;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The state of the SDK's connection, the listeners waiting for its outcome and the request to
 * try again after a failure, every 10 s at first and twice as long each time, up to an hour.
 */
public abstract class ConnectionStateMachine {
    /**
     * The lock guards state, listeners, both requests and retryDelay.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * A signal on this condition ends a retry wait early.
     */
    public final Condition condition = lock.newCondition();
    public final List<ConnectListener> listeners = new LinkedList<>();
    public ConnectionStates state = ConnectionStates.IDLE;
    public ConnectRequest initialRequest;
    public ConnectRequest pendingRequest;
    /**
     * The delay doubles after each wait, up to 3,600,000 ms: 10, 20, 40, … 2,560 s, then 3,600 s
     * from there on.
     */
    public long retryDelay = 10_000L;

    public void setState(int ordinal) {
        lock.lock();
        try {
            // The ordinal must be in range, or the array access throws.
            state = ConnectionStates.values()[ordinal];
        } finally {
            lock.unlock();
        }
    }

    /** Tells each waiting listener the outcome, once. */
    public void notifyListeners(boolean success) {
        List<ConnectListener> waiting;
        lock.lock();
        try {
            // Listeners are copied and cleared under the lock but called outside it. Each hears
            // one outcome, and a listener added during the calls waits for the next one.
            waiting = new LinkedList<>(listeners);
            listeners.clear();
        } finally {
            lock.unlock();
        }
        for (ConnectListener listener : waiting) {
            if (success) listener.onConnectSuccess();
            else listener.onConnectFailure();
        }
    }

    /** After a failure: waits out the retry delay, or less when signalled, then connects again. */
    public void scheduleRetry() {
        new Thread(() -> {
            ConnectRequest request;
            lock.lock();
            try {
                // await lets go of the lock while waiting. A signal and a timeout both continue
                // the same way; the return value is not checked.
                condition.await(retryDelay, java.util.concurrent.TimeUnit.MILLISECONDS);
                // Doubling after the wait means this wait used the old delay; the next one waits
                // twice as long.
                retryDelay = Math.min(retryDelay * 2, 3_600_000L);
                // A pending request wins over the initial one and is used once.
                request = pendingRequest != null ? pendingRequest : initialRequest;
                pendingRequest = null;
                state = ConnectionStates.CONNECTING;
            } catch (InterruptedException e) {
                // An interrupted wait ends the thread without connecting, leaving the state as it
                // was.
                return;
            } finally {
                lock.unlock();
            }
            // The call is made outside the lock. The new handler sends this attempt's outcome back
            // to this machine.
            SdkConnector.initialize(SdkConnector.instance, request.context, request.sdkKey, request.options, new ConnectResultHandler(this));
        }, "sdk-connect-retry").start();
    }

    /**
     * Holds a connect's arguments, so the same connect can be made again on retry.
     */
    public static final class ConnectRequest {
        public final ConnectionStateMachine state;
        public final Context context;
        public final String sdkKey;
        public final Hashtable<String, ?> options;

        public ConnectRequest(ConnectionStateMachine state, Context context, String sdkKey, Hashtable<String, ?> options) {
            this.state = state;
            this.context = context;
            this.sdkKey = sdkKey;
            this.options = options;
        }
    }
}
