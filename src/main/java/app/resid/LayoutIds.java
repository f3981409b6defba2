package app.resid;

public final class LayoutIds {

    /**
     * Set in the static block, so it is not a compile-time constant and readers fetch it at run
     * time.
     */
    public static final int mainLayout;

    static {
        mainLayout = 2130903043;
    }
}
