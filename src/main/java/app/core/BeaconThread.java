/*
 * Runs one send on its own thread, named after the beacon, using the session's sender and the
 * shared base URL.
 */
package app.core;

import java.util.Map;

/** Sends one beacon of a session to the configured URL. */
public final class BeaconThread extends Thread {
    public final BeaconSession session;
    public final String name;
    public final Map<String, ?> params;

    public BeaconThread(BeaconSession session, String name, Map<String, ?> params) {
        super("beacon-" + name);
        this.session = session;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            session.sender.send(BeaconSession.baseUrl, name, params);
        } catch (Exception e) {
            com.tapjoy.j_2.e("BeaconThread", "Beacon " + name + " not sent: " + e);
        }
    }
}
