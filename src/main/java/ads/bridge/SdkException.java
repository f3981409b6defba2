/*
 * A checked exception carrying only a message, with no wrapped cause.
 */
package ads.bridge;

/** The SDK refused a call. */
public final class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
