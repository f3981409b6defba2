/*
 * Extends IOException, so code handling I/O failures also catches non-200 responses.
 */
package app.core;

import java.io.IOException;

/** A data API response whose status is not 200; the message is the response's, and may be null. */
public final class ApiException extends IOException {
    public ApiException(String message) {
        super(message);
    }
}
