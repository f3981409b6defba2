/*
 * Declares the single step that receives each event once the tracker has built it.
 */
package app.core;

/** Takes each event the tracker has built. */
public interface EventDispatcher {
    void dispatch(Event event);
}
