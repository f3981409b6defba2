/*
 * Callback that delivers a single integer value to its listener.
 */
package ads.bridge;

public interface IntCallback {
    void onValue(int n);
}
