/*
 * Exposes one store through a static field that callers ask whether it is ready; the field is null
 * until a subclass instance is assigned.
 */
package app.core;

/** The placement that the SDK keeps ready, registered by its subclass. */
public abstract class PlacementStore {
    public static PlacementStore instance;

    public abstract boolean isReady();

    /** What a placement request of the store is made for. */
    public static final class Params {
    }
}
