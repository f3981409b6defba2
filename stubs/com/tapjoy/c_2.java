// Stand-in for the ad SDK's internal placement (com.tapjoy, renamed c_2), which can't be had
// here: a placement name that the ad network knows no campaign for.
package com.tapjoy;

public final class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
