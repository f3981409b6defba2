/*
 * Names the steps of a connect; ConnectResultHandler passes them to setState by ordinal.
 */
package app.core;

/** Where a connect of the SDK stands. */
public enum ConnectionStates {
    IDLE, STARTING, CONNECTING, RETRYING, CONNECTED;

    public static int ordinal(ConnectionStates state) {
        return state.ordinal();
    }
}
