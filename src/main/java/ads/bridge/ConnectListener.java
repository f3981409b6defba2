/*
 * Neither callback carries a cause or any other argument.
 */
package ads.bridge;

/** Hears how a connect of the SDK ended. */
public interface ConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
