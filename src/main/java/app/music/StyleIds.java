/*
 * Holds style and theme resource ids: four literal constants and one blank final, which the static
 * block sets to 2132083557, the number in its name.
 */
package app.music;

public final class StyleIds {
    public static final int mbridge_common_activity_style = 2132083966;
    public static final int mbridge_reward_theme = 2132083967;
    public static final int mbridge_transparent_common_activity_style = 2132083968;
    public static final int mbridge_transparent_theme = 2132083969;
    public static final int styleId2132083557;

    static {
        styleId2132083557 = 2132083557;
    }
}
