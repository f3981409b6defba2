/*
 * Holds ViewPresenter, a Presenter that only records the last state and active flag it receives,
 * in public fields that callers read back.
 */
package app.core;

/** The view an ad is presented in. */
public final class PresentationView {
    private PresentationView() {
    }

    /** Keeps the view's presentation state; 5 is shown. */
    public static class ViewPresenter implements Presenter {
        public int state;
        public boolean active;

        @Override
        public void setState(int state) {
            this.state = state;
        }

        @Override
        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
