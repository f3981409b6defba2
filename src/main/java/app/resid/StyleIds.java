/*
 * Holds five int constants; the four mbridge_ ones run one apart, from 2132083966 to 2132083969,
 * 409 above styleIdA.
 */
package app.resid;

public final class StyleIds {
    public static final int styleIdA = 2132083557;

    public static final int mbridge_common_activity_style = 2132083966;

    public static final int mbridge_reward_theme = 2132083967;

    public static final int mbridge_transparent_common_activity_style = 2132083968;

    public static final int mbridge_transparent_theme = 2132083969;
}
