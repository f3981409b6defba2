/*
 * Exposes the app's color resource IDs as int constants gathered under one class, so callers can
 * write ColorResources instead of R.color. Every field except colorDefault copies an ID from
 * R.color, and colorDefault is a fixed literal. The values are resource handles, not ARGB colors,
 * so resolve one against a Context, for example with ContextCompat.getColor, before drawing with
 * it. The class holds no state and needs no call order.
 */
package app.music;

/**
 * Holds only public static final fields, so reading one needs no instance and no setup.
 */
public final class ColorResources {

  /**
   * Given as a bare number rather than an R.color reference, so renaming, removing or renumbering
   * color resources leaves this value unchanged; pointing it at a different color means editing
   * the number itself.
   */
  public static final int colorDefault = 2131099687;

  /**
   * Its name differs from its resource: it aliases R.color.city_blue, so swapping the color means
   * changing only the right-hand side, and every reader of notificationColor picks up the new ID.
   */
  public static final int notificationColor = R.color.city_blue;
  /**
   * From here on each field repeats the name of the R.color entry it copies; that right-hand name
   * must match an existing color resource exactly, or the class will not compile.
   */
  public static final int mbridge_black = R.color.mbridge_black;

  public static final int mbridge_black_66 = R.color.mbridge_black_66;

  public static final int mbridge_black_alpha_50 = R.color.mbridge_black_alpha_50;

  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = R.color.mbridge_cm_feedback_dialog_chice_bg_pressed;

  /**
   * The field stores only the ID; whether the resource is a single color or a selector is set by
   * the resource file, so resolve it with getColor or getColorStateList to match.
   */
  public static final int mbridge_cm_feedback_rb_text_color_color_list = R.color.mbridge_cm_feedback_rb_text_color_color_list;

  public static final int mbridge_color_999999 = R.color.mbridge_color_999999;

  public static final int mbridge_color_cc000000 = R.color.mbridge_color_cc000000;

  public static final int mbridge_common_white = R.color.mbridge_common_white;

  /**
   * The mbridge_cpb_ fields come as plain and _dark pairs for blue, green and red, while grey and
   * white have only a plain field; each is an independent ID and nothing here links a pair.
   */
  public static final int mbridge_cpb_blue = R.color.mbridge_cpb_blue;

  public static final int mbridge_cpb_blue_dark = R.color.mbridge_cpb_blue_dark;

  public static final int mbridge_cpb_green = R.color.mbridge_cpb_green;

  public static final int mbridge_cpb_green_dark = R.color.mbridge_cpb_green_dark;

  public static final int mbridge_cpb_grey = R.color.mbridge_cpb_grey;

  public static final int mbridge_cpb_red = R.color.mbridge_cpb_red;

  public static final int mbridge_cpb_red_dark = R.color.mbridge_cpb_red_dark;

  public static final int mbridge_cpb_white = R.color.mbridge_cpb_white;

  public static final int mbridge_dd_grey = R.color.mbridge_dd_grey;

  public static final int mbridge_ee_grey = R.color.mbridge_ee_grey;

  public static final int mbridge_more_offer_list_bg = R.color.mbridge_more_offer_list_bg;

  public static final int mbridge_nativex_cta_txt_nor = R.color.mbridge_nativex_cta_txt_nor;

  public static final int mbridge_nativex_cta_txt_pre = R.color.mbridge_nativex_cta_txt_pre;

  public static final int mbridge_nativex_land_cta_bg_nor = R.color.mbridge_nativex_land_cta_bg_nor;

  public static final int mbridge_nativex_por_cta_bg_nor = R.color.mbridge_nativex_por_cta_bg_nor;

  public static final int mbridge_nativex_por_cta_bg_pre = R.color.mbridge_nativex_por_cta_bg_pre;

  public static final int mbridge_nativex_sound_bg = R.color.mbridge_nativex_sound_bg;

  public static final int mbridge_purple_200 = R.color.mbridge_purple_200;

  public static final int mbridge_purple_500 = R.color.mbridge_purple_500;

  public static final int mbridge_purple_700 = R.color.mbridge_purple_700;

  public static final int mbridge_reward_black = R.color.mbridge_reward_black;

  public static final int mbridge_reward_cta_bg = R.color.mbridge_reward_cta_bg;

  public static final int mbridge_reward_desc_textcolor = R.color.mbridge_reward_desc_textcolor;

  public static final int mbridge_reward_endcard_hor_bg = R.color.mbridge_reward_endcard_hor_bg;

  public static final int mbridge_reward_endcard_land_bg = R.color.mbridge_reward_endcard_land_bg;

  public static final int mbridge_reward_endcard_line_bg = R.color.mbridge_reward_endcard_line_bg;

  public static final int mbridge_reward_endcard_vast_bg = R.color.mbridge_reward_endcard_vast_bg;

  public static final int mbridge_reward_kiloo_background = R.color.mbridge_reward_kiloo_background;

  public static final int mbridge_reward_layer_text_bg = R.color.mbridge_reward_layer_text_bg;

  public static final int mbridge_reward_minicard_bg = R.color.mbridge_reward_minicard_bg;

  /**
   * The three six_black_transparent fields differ only in the trailing digit; each is a separate
   * resource, so editing one color leaves the other two unchanged.
   */
  public static final int mbridge_reward_six_black_transparent = R.color.mbridge_reward_six_black_transparent;

  public static final int mbridge_reward_six_black_transparent1 = R.color.mbridge_reward_six_black_transparent1;

  public static final int mbridge_reward_six_black_transparent2 = R.color.mbridge_reward_six_black_transparent2;

  public static final int mbridge_reward_title_textcolor = R.color.mbridge_reward_title_textcolor;

  public static final int mbridge_reward_white = R.color.mbridge_reward_white;

  public static final int mbridge_teal_200 = R.color.mbridge_teal_200;

  public static final int mbridge_teal_700 = R.color.mbridge_teal_700;

  /**
   * The cancel and confirm buttons each get a bg_default, a bg_pressed and a textcolor entry in
   * this run of alertview fields.
   */
  public static final int mbridge_video_common_alertview_bg = R.color.mbridge_video_common_alertview_bg;

  public static final int mbridge_video_common_alertview_cancel_button_bg_default = R.color.mbridge_video_common_alertview_cancel_button_bg_default;

  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = R.color.mbridge_video_common_alertview_cancel_button_bg_pressed;

  public static final int mbridge_video_common_alertview_cancel_button_textcolor = R.color.mbridge_video_common_alertview_cancel_button_textcolor;

  public static final int mbridge_video_common_alertview_confirm_button_bg_default = R.color.mbridge_video_common_alertview_confirm_button_bg_default;

  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = R.color.mbridge_video_common_alertview_confirm_button_bg_pressed;

  public static final int mbridge_video_common_alertview_confirm_button_textcolor = R.color.mbridge_video_common_alertview_confirm_button_textcolor;

  public static final int mbridge_video_common_alertview_content_textcolor = R.color.mbridge_video_common_alertview_content_textcolor;

  public static final int mbridge_video_common_alertview_feedback_rb_bg = R.color.mbridge_video_common_alertview_feedback_rb_bg;

  public static final int mbridge_video_common_alertview_title_textcolor = R.color.mbridge_video_common_alertview_title_textcolor;

  /**
   * Last constant; removing a field here only stops that ID being reachable through this class,
   * and the R.color entry itself stays in place.
   */
  public static final int mbridge_white = R.color.mbridge_white;

}
