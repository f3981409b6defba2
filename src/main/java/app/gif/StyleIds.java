package app.gif;

/**
 * Style IDs.
 * Use these with Context.setTheme(resId) or as style references.
 */
public final class StyleIds {

    /**
     * Packs to 0x7F150365, which is type byte 0x15, entry 869. setTheme must run before views are
     * inflated to affect them.
     */
    public static final int styleIdA = 2132083557;

    //  Mintegral SDK Styles 

    /** mbridge_common_activity_style */
    public static final int mbridge_common_activity_style = 2132083966;

    /** mbridge_reward_theme */
    public static final int mbridge_reward_theme = 2132083967;

    /** mbridge_transparent_common_activity_style */
    public static final int mbridge_transparent_common_activity_style = 2132083968;

    /** mbridge_transparent_theme */
    public static final int mbridge_transparent_theme = 2132083969;

    public static final int toolbarTitle = R.style.ToolbarTitleText;
}
