/*
 * A checked exception, so callers of a validation must catch or declare it.
 */
package ads.bridge;

/** The app is not set up as the SDK needs. */
public final class IntegrationException extends Exception {
    public IntegrationException(String message) {
        super(message);
    }
}
