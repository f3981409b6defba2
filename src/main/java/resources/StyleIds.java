/*
 * Lists style and theme resource identifiers as fixed int literals: four consecutive values from
 * 2132083966 to 2132083969, plus one separate lower value.
 */
package resources;

public final class StyleIds {

  public static final int mbridge_common_activity_style = 2132083966;

  public static final int mbridge_reward_theme = 2132083967;

  public static final int mbridge_transparent_common_activity_style = 2132083968;

  public static final int mbridge_transparent_theme = 2132083969;

  public static final int styleIdSlot01 = 2132083557;
}
