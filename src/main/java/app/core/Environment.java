/*
 * A static holder for one process-wide switch; it cannot be instantiated.
 */
package app.core;

public final class Environment {
    /** When set, CUSTOM events also wake the uploader at once. */
    public static boolean useGzip;

    private Environment() {
    }
}
