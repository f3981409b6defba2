/*
 * Turns a connect's outcome into a state change and a notification on the shared
 * ConnectionStateMachine. A retry also starts the machine's delayed reconnect.
 */
package app.core;

/** Moves the connection's state on the outcome of a connect, and retries after a failure. */
public final class ConnectResultHandler {
    public final ConnectionStateMachine state;

    public ConnectResultHandler(ConnectionStateMachine state) {
        this.state = state;
    }

    public void onSuccess() {
        // The state is set before the listeners are told, so a listener that reads the state sees
        // CONNECTED.
        state.setState(ConnectionStates.CONNECTED.ordinal());
        state.notifyListeners(true);
    }

    /** A request the SDK would not take: its listeners hear it, and nothing is retried. */
    public void onFailure() {
        state.setState(ConnectionStates.IDLE.ordinal());
        state.notifyListeners(false);
    }

    /** A connect that failed on the way: its listeners hear it, and it is tried again later. */
    public void retry() {
        state.setState(ConnectionStates.RETRYING.ordinal());
        state.notifyListeners(false);
        // The retry thread is started only after the listeners have heard of the failure.
        state.scheduleRetry();
    }
}
