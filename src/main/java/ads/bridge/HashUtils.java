/*
 * A utility with a private constructor, so it is never instantiated; its one method hashes text to
 * hex.
 */
package ads.bridge;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class HashUtils {
    private HashUtils() {
    }

    /** The SHA-256 digest of the text's UTF-8 bytes, in lower-case hex. */
    public static String hash(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // %02x keeps the leading zero, so each byte gives exactly two characters and the
            // result is always 64 long.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
