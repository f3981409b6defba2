/*
 * Ignores its int result; when BeaconSession.configured is true it passes "load" along owner's
 * objects, then recomputes and stores a field of owner.f.
 */
package app.core;

import ads.bridge.IntCallback;
import com.tapjoy.c_2;
import com.tapjoy.k_2;

public final class LoadCallback implements IntCallback {
    public final k_2 owner;

    public LoadCallback(k_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onValue(int result) {
        if (BeaconSession.configured) {
            owner.f.g.o().a("load", null);
        }
        c_2 state = owner.f;
        state.i = state.i().A(state.d, state.b);
    }
}
