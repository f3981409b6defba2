/*
 * Holds the state of a shown spread. EngineHolder lets the spread's layout report to its Engine,
 * and onSpreadDetached marks it detached.
 */
package app.core;

/** Follows a shown spread: the button last clicked and whether its layout has gone. */
public final class Engine {
    public AdButton lastClicked;
    public boolean detached;

    public static void onSpreadDetached(Engine engine) {
        engine.detached = true;
    }

    /** Ties a spread's layout to its engine. */
    public static final class EngineHolder implements SpreadLayout.LayoutListener {
        public final Engine engine;

        public EngineHolder(Engine engine) {
            this.engine = engine;
        }
    }
}
