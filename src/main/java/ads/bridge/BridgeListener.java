/*
 * Two callbacks without arguments, so implementers receive no view or reason with either.
 */
package ads.bridge;

/** Hears when the ad bridge's view becomes active and inactive. */
public interface BridgeListener {
    void onActivated();

    void onDeactivated();
}
