package app.core;

import java.util.List;

public final class ListUtil {
    private ListUtil() {
    }

    /** Removes the first n items of list. */
    public static void dropFirst(int n, List<?> list) {
        list.subList(0, n).clear();
    }
}
