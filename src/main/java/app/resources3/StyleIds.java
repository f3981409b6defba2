/*
 * Holds style constants: one literal named style_7f150365 and four mbridge_ fields numbered
 * consecutively from 2132083966 to 2132083969.
 */
package app.resources3;

public final class StyleIds {

    public static final int style_7f150365 = 2132083557;

    public static final int mbridge_common_activity_style =
            2132083966;
    public static final int mbridge_reward_theme =
            2132083967;
    public static final int mbridge_transparent_common_activity_style =
            2132083968;
    public static final int mbridge_transparent_theme =
            2132083969;
}
