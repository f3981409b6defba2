/*
 * Implemented by PresentationView.ViewPresenter, which keeps both values in public fields.
 */
package app.core;

/** What shows an ad: its state and whether it is active. */
public interface Presenter {
    void setState(int state);

    void setActive(boolean active);
}
