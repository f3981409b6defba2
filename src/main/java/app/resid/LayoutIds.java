package app.resid;

public final class LayoutIds {

    /**
     * Set in the static block, so it is not a compile-time constant and readers fetch it at run
     * time.
     */
    public static final int mainLayout;

    public static final int categoriesFragmentLayout = R.layout.fragment_categories;

    static {
        mainLayout = 2130903043;
    }
}
