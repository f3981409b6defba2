/*
 * Provides five shared observable channels, one each for app start, app stop, purchase, error and
 * update.
 */
package app.core;

import java.util.Observable;

public final class Notifiers
{
    public static final ChangeNotifier appStart;
    public static final ChangeNotifier appStop;
    public static final ChangeNotifier purchase;
    public static final ChangeNotifier error;
    public static final ChangeNotifier update;
    
    static {
        appStart = new ChangeNotifier();
        appStop = new ChangeNotifier();
        purchase = new ChangeNotifier();
        error = new ChangeNotifier();
        update = new ChangeNotifier();
    }
    
    public static final class ChangeNotifier extends Observable
    {
        @Override
        public final void notifyObservers() {
            // Observable only notifies after setChanged, so setting it here makes every
            // notifyObservers call reach the observers.
            this.setChanged();
            super.notifyObservers();
        }
        
        @Override
        public final void notifyObservers(final Object o) {
            this.setChanged();
            super.notifyObservers(o);
        }
    }
}
