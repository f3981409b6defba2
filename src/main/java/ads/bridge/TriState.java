/*
 * Three-valued flag mapped to the integers 0, 1 and 2. fromInt turns any other integer, such as -1
 * or 5, into UNKNOWN, and toString gives the integer as text.
 */
package ads.bridge;

public enum TriState {
    FALSE, TRUE, UNKNOWN;

    public static TriState fromInt(int n) {
        switch (n) {
            case 0: return FALSE;
            case 1: return TRUE;
            default: return UNKNOWN;
        }
    }

    public int toInt() {
        switch (this) {
            case FALSE: return 0;
            case TRUE: return 1;
            default: return 2;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(toInt());
    }
}
