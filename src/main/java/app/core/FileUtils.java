/*
 * Static helpers for files; this class cannot be instantiated.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtils {
    private FileUtils() {
    }

    /** The file's text, read as UTF-8. */
    public static String readString(File file) throws IOException {
        // The whole file is read into memory at once.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
