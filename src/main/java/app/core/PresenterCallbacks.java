/*
 * Forwards bridge activation events to a presenter: activation sets its state and then marks it
 * active, while deactivation only clears the active flag.
 */
package app.core;

import ads.bridge.BridgeListener;

public final class PresenterCallbacks implements BridgeListener {
    public final Presenter presenter;

    public PresenterCallbacks(PresentationView.ViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivated() {
        this.presenter.setState(5);
        this.presenter.setActive(true);
    }

    @Override
    public void onDeactivated() {
        this.presenter.setActive(false);
    }
}
