/*
 * Publishes style ids: one int literal, defaultStyle, and four fields copying the R.style entries
 * of the same name.
 */
package app.util.function;

public final class StyleRes {
    /**
     * defaultStyle shares this line with mbridge_common_activity_style.
     */
    public static final int defaultStyle = 2132083557;                                                                                           public static final int mbridge_common_activity_style = R.style.mbridge_common_activity_style;
    public static final int mbridge_reward_theme = R.style.mbridge_reward_theme;
    public static final int mbridge_transparent_common_activity_style = R.style.mbridge_transparent_common_activity_style;
    public static final int mbridge_transparent_theme = R.style.mbridge_transparent_theme;
}
