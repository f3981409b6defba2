/*
 * Cuts a pending connection retry short whenever an SDK event is observed, such as the network
 * returning. Only a machine in RETRYING is touched, and any other state ignores the event.
 */
package app.core;

import java.util.Observable;
import java.util.Observer;

/** On an SDK event, a connect that waits to retry tries again soon. */
public final class SdkEventObserver implements Observer {
    public final ConnectionStateMachine state;

    public SdkEventObserver(ConnectionStateMachine state) {
        this.state = state;
    }

    @Override
    public void update(Observable observable, Object event) {
        state.lock.lock();
        try {
            if (state.state == ConnectionStates.RETRYING) {
                // Set before signalling and under the same lock, so the woken thread reads the
                // one-second delay.
                state.retryDelay = 1000L;
                state.condition.signal();
            }
        } finally {
            state.lock.unlock();
        }
    }
}
