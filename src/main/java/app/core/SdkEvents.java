/*
 * One shared change notifier that SDK parts observe; it is made when the class loads and, being
 * final, is never replaced.
 */
package app.core;

/** Events of the SDK that its parts follow, such as the network coming back. */
public final class SdkEvents {
    public static final Notifiers.ChangeNotifier observable = new Notifiers.ChangeNotifier();

    private SdkEvents() {
    }
}
