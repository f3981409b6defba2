package app.res;

/**
 * Style IDs carry 0x7f15 in the high half: 2132083557 is 0x7f150365.
 */
public final class StyleIds {

    public static final int styleId7f140365;

    public static final int mbridge_common_activity_style = 2132083966;
    public static final int mbridge_reward_theme = 2132083967;
    public static final int mbridge_transparent_common_activity_style = 2132083968;
    public static final int mbridge_transparent_theme = 2132083969;

    // Assigned at class initialization, so this is not a compile-time constant
    static {
        styleId7f140365 = 2132083557;
    }
}
