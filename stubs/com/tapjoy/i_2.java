// Stand-in for the ad SDK's error message (com.tapjoy, renamed i_2), which can't be had here.
package com.tapjoy;

public final class i_2 {
    public final a_2 type;
    public final String message;

    public i_2(a_2 type, String message) {
        this.type = type;
        this.message = message;
    }

    public enum a_2 {
        INTEGRATION_ERROR,
        SDK_ERROR
    }

    @Override
    public String toString() {
        return type + ": " + message;
    }
}
