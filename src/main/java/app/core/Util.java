/*
 * Holds static checks for byte ranges and required message fields, and list helpers built around
 * CopyOnWriteList.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Checks and list helpers shared by the messages and the byte layer. */
public final class Util {
    private Util() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR of two longs is negative if either one is, so one test catches both signs, and
        // size - offset avoids the overflow that offset + byteCount could hit. Example: size 10
        // with offset 4 allows byteCount up to 6.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    /** An empty list that copies itself on its first change. */
    public static <T> CopyOnWriteList<T> newList() {
        return new CopyOnWriteList<>(Collections.<T>emptyList());
    }

    /** An unmodifiable copy of list, for a message's final field. */
    public static <T> List<T> immutableCopy(String name, List<T> list) {
        if (list == null) throw new NullPointerException(name + " == null");
        // Unwraps to the list the wrapper holds now, so an untouched newList() is still the shared
        // empty list and is returned as it is.
        if (list instanceof CopyOnWriteList) list = ((CopyOnWriteList<T>) list).current;
        if (list == Collections.emptyList()) return list;
        // Copied so that later changes to the caller's list do not show through.
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /**
     * Takes value and name pairs and throws for the required fields whose value is null. The
     * return type lets callers write throw.
     */
    public static IllegalStateException missingRequiredFields(Object... valuesAndNames) {
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < valuesAndNames.length; i += 2) {
            if (valuesAndNames[i] == null) {
                // Example: (null, "id", 5, "size") gives "Required fields not set: id". The array
                // must hold pairs, because a null last value has no name after it and the read
                // runs past the end.
                missing.append(missing.length() > 0 ? ", " : "").append(valuesAndNames[i + 1]);
            }
        }
        // Throws even when no value is null, and then the list of names is empty.
        throw new IllegalStateException("Required fields not set: " + missing);
    }
}
