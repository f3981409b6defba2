// Stand-in for the ad SDK's placement loader (com.tapjoy, renamed k_2), which can't be had here:
// the placement it loads.
package com.tapjoy;

public final class k_2 {
    public final c_2 f;

    public k_2(c_2 placement) {
        this.f = placement;
    }
}
