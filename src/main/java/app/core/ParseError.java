/*
 * Subclasses IOException, so handlers for IOException also catch it.
 */
package app.core;

/** A JSON value that does not have the form its reader needs. */
public class ParseError extends java.io.IOException {
    public ParseError(String message) {
        super(message);
    }
}
