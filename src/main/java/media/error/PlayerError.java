/*
 * An immutable pair of an error code and its message, with public final fields.
 */
package media.error;

/** What went wrong in a player: a code and its message. */
public class PlayerError {
    public final int code;
    public final String message;

    public PlayerError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
