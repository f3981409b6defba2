// Stand-in for the ad SDK's internal placement (com.tapjoy, renamed c_2), which can't be had here:
// a placement name that the ad network knows no campaign for, with the context it shows in, its
// beacons and its load state.
package com.tapjoy;

import android.content.Context;

import app.core.BeaconSession;

import java.util.HashMap;

public final class c_2 {
    /** The context that the placement's screens start from. */
    public Context b;
    /** The placement's name. */
    public final String d;
    public final Beacons g = new Beacons();
    /** The load state, replaced by each load. */
    public State i = new State(null, 0);

    public c_2(String name) {
        this.d = name;
        this.b = h_2.r();
    }

    public State i() {
        return i;
    }

    /** The placement's beacons, sent through the project's BeaconSession. */
    public static final class Beacons {
        private final BeaconSession session = new BeaconSession();

        public Beacons o() {
            return this;
        }

        public void a(String name, HashMap<String, ?> params) {
            session.sendBeacon(name, params);
        }
    }

    /** Which placement has loaded, and how many times. */
    public static final class State {
        public final String name;
        public final int loads;

        State(String name, int loads) {
            this.name = name;
            this.loads = loads;
        }

        public State A(String name, Context context) {
            return new State(name, loads + 1);
        }
    }
}
