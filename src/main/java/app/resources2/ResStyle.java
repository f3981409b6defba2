/*
 * Holds style constants: four consecutive mbridge_ values ending at 2132083969, plus styleId set
 * lower at 2132083012.
 */
package app.resources2;

public final class ResStyle {
    public static final int mbridge_common_activity_style = 2132083966;
    public static final int mbridge_reward_theme = 2132083967;
    public static final int mbridge_transparent_common_activity_style = 2132083968;
    public static final int mbridge_transparent_theme = 2132083969;

    public static final int styleId = 2132083012;

}
