/*
 * Gives the wall-clock time in milliseconds since the epoch through one static method.
 */
package app.core;

public final class Clock {
    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
