/*
 * Collects drawable resource IDs as int constants in one class. Five fields at the top are fixed
 * literal numbers, while notificationIcon and the mbridge_ fields copy IDs from R.drawable. Each
 * value is a handle to pass to calls such as ImageView.setImageResource or
 * ContextCompat.getDrawable, which do the loading. The class itself loads nothing, holds no state
 * and needs no call order.
 */
package app.music;

/**
 * Holds the constants which refers int IDs of drawable resources that are available in this application
 */
public  final class DrawableResources {

  /**
   * defaultIcon and the four literals after it are bare numbers, not R.drawable references, so
   * they stay the same when drawable resources are renamed, added or removed; to point one at
   * another image, change the number itself.
   */
  public static final int defaultIcon = 2131231150;

  /**
   * Each literal is independent; nothing in this class checks that the five numbers are distinct
   * or that they refer to drawables.
   */
  public static final int placeholderIcon = 2131231196;

  public static final int loadingIcon = 2131231198;

  public static final int errorIcon = 2131231425;

  public static final int emptyIcon = 2131231427;

  /**
   * Aliases R.drawable.ic_music_note under a different name, so the image can be swapped by
   * changing only the right-hand side while callers keep reading notificationIcon.
   */
  public static final int notificationIcon = R.drawable.ic_music_note;

  /**
   * From here each field repeats the R.drawable name it copies, and the mbridge_ fields run in
   * ASCII order of name, so a new one belongs at its sorted position; the right-hand name must
   * match a drawable resource exactly or the class fails to compile.
   */
  public static final int mbridge_banner_close = R.drawable.mbridge_banner_close;

  public static final int mbridge_bottom_media_control = R.drawable.mbridge_bottom_media_control;

  /**
   * Several stems come in families, such as a base cancel_bg field followed by _nor and _pressed
   * variants; each is a separate resource ID, and nothing in this class links them.
   */
  public static final int mbridge_cm_alertview_bg = R.drawable.mbridge_cm_alertview_bg;

  public static final int mbridge_cm_alertview_cancel_bg = R.drawable.mbridge_cm_alertview_cancel_bg;

  public static final int mbridge_cm_alertview_cancel_bg_nor = R.drawable.mbridge_cm_alertview_cancel_bg_nor;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = R.drawable.mbridge_cm_alertview_cancel_bg_pressed;

  public static final int mbridge_cm_alertview_confirm_bg = R.drawable.mbridge_cm_alertview_confirm_bg;

  public static final int mbridge_cm_alertview_confirm_bg_nor = R.drawable.mbridge_cm_alertview_confirm_bg_nor;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = R.drawable.mbridge_cm_alertview_confirm_bg_pressed;

  /**
   * backward and forward each have a base, a _disabled, a _nor and a _selected field, while exits
   * and refresh have a base, a _nor and a _selected field but no _disabled one.
   */
  public static final int mbridge_cm_backward = R.drawable.mbridge_cm_backward;

  public static final int mbridge_cm_backward_disabled = R.drawable.mbridge_cm_backward_disabled;

  public static final int mbridge_cm_backward_nor = R.drawable.mbridge_cm_backward_nor;

  public static final int mbridge_cm_backward_selected = R.drawable.mbridge_cm_backward_selected;

  public static final int mbridge_cm_btn_shake = R.drawable.mbridge_cm_btn_shake;

  public static final int mbridge_cm_circle_50black = R.drawable.mbridge_cm_circle_50black;

  public static final int mbridge_cm_end_animation = R.drawable.mbridge_cm_end_animation;

  public static final int mbridge_cm_exits = R.drawable.mbridge_cm_exits;

  public static final int mbridge_cm_exits_nor = R.drawable.mbridge_cm_exits_nor;

  public static final int mbridge_cm_exits_selected = R.drawable.mbridge_cm_exits_selected;

  public static final int mbridge_cm_feedback_btn_bg = R.drawable.mbridge_cm_feedback_btn_bg;

  public static final int mbridge_cm_feedback_choice_btn_bg = R.drawable.mbridge_cm_feedback_choice_btn_bg;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = R.drawable.mbridge_cm_feedback_choice_btn_bg_nor;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = R.drawable.mbridge_cm_feedback_choice_btn_bg_pressed;

  public static final int mbridge_cm_feedback_dialog_view_bg = R.drawable.mbridge_cm_feedback_dialog_view_bg;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = R.drawable.mbridge_cm_feedback_dialog_view_btn_bg;

  public static final int mbridge_cm_forward = R.drawable.mbridge_cm_forward;

  public static final int mbridge_cm_forward_disabled = R.drawable.mbridge_cm_forward_disabled;

  public static final int mbridge_cm_forward_nor = R.drawable.mbridge_cm_forward_nor;

  public static final int mbridge_cm_forward_selected = R.drawable.mbridge_cm_forward_selected;

  public static final int mbridge_cm_head = R.drawable.mbridge_cm_head;

  public static final int mbridge_cm_highlight = R.drawable.mbridge_cm_highlight;

  public static final int mbridge_cm_progress = R.drawable.mbridge_cm_progress;

  public static final int mbridge_cm_progress_drawable = R.drawable.mbridge_cm_progress_drawable;

  public static final int mbridge_cm_progress_icon = R.drawable.mbridge_cm_progress_icon;

  public static final int mbridge_cm_refresh = R.drawable.mbridge_cm_refresh;

  public static final int mbridge_cm_refresh_nor = R.drawable.mbridge_cm_refresh_nor;

  public static final int mbridge_cm_refresh_selected = R.drawable.mbridge_cm_refresh_selected;

  public static final int mbridge_cm_tail = R.drawable.mbridge_cm_tail;

  public static final int mbridge_demo_star_nor = R.drawable.mbridge_demo_star_nor;

  public static final int mbridge_demo_star_sel = R.drawable.mbridge_demo_star_sel;

  /**
   * Right-hand names are copied exactly as they appear in R, so the spelling differs between this
   * field and the next; renaming a field on the left is harmless, but changing the right-hand side
   * needs a resource with that exact name.
   */
  public static final int mbridge_download_message_dialog_star_sel = R.drawable.mbridge_download_message_dialog_star_sel;

  public static final int mbridge_download_message_dilaog_star_nor = R.drawable.mbridge_download_message_dilaog_star_nor;

  public static final int mbridge_finger_media_control = R.drawable.mbridge_finger_media_control;

  public static final int mbridge_icon_click_circle = R.drawable.mbridge_icon_click_circle;

  public static final int mbridge_icon_click_hand = R.drawable.mbridge_icon_click_hand;

  public static final int mbridge_icon_play_bg = R.drawable.mbridge_icon_play_bg;

  public static final int mbridge_native_bg_loading_camera = R.drawable.mbridge_native_bg_loading_camera;

  public static final int mbridge_nativex_close = R.drawable.mbridge_nativex_close;

  /**
   * The nativex_cta fields cover every mix of the land/por and nor/pre suffixes, four IDs in all.
   */
  public static final int mbridge_nativex_cta_land_nor = R.drawable.mbridge_nativex_cta_land_nor;

  public static final int mbridge_nativex_cta_land_pre = R.drawable.mbridge_nativex_cta_land_pre;

  public static final int mbridge_nativex_cta_por_nor = R.drawable.mbridge_nativex_cta_por_nor;

  public static final int mbridge_nativex_cta_por_pre = R.drawable.mbridge_nativex_cta_por_pre;

  public static final int mbridge_nativex_full_land_close = R.drawable.mbridge_nativex_full_land_close;

  public static final int mbridge_nativex_full_protial_close = R.drawable.mbridge_nativex_full_protial_close;

  public static final int mbridge_nativex_fullview_background = R.drawable.mbridge_nativex_fullview_background;

  public static final int mbridge_nativex_pause = R.drawable.mbridge_nativex_pause;

  public static final int mbridge_nativex_play = R.drawable.mbridge_nativex_play;

  public static final int mbridge_nativex_play_bg = R.drawable.mbridge_nativex_play_bg;

  public static final int mbridge_nativex_play_progress = R.drawable.mbridge_nativex_play_progress;

  /**
   * The eight numbered fields sound1 through sound8 are separate constants; the class offers no
   * array or order over them, so code that steps through them has to list the eight IDs itself.
   */
  public static final int mbridge_nativex_sound1 = R.drawable.mbridge_nativex_sound1;

  public static final int mbridge_nativex_sound2 = R.drawable.mbridge_nativex_sound2;

  public static final int mbridge_nativex_sound3 = R.drawable.mbridge_nativex_sound3;

  public static final int mbridge_nativex_sound4 = R.drawable.mbridge_nativex_sound4;

  public static final int mbridge_nativex_sound5 = R.drawable.mbridge_nativex_sound5;

  public static final int mbridge_nativex_sound6 = R.drawable.mbridge_nativex_sound6;

  public static final int mbridge_nativex_sound7 = R.drawable.mbridge_nativex_sound7;

  public static final int mbridge_nativex_sound8 = R.drawable.mbridge_nativex_sound8;

  public static final int mbridge_nativex_sound_animation = R.drawable.mbridge_nativex_sound_animation;

  public static final int mbridge_nativex_sound_bg = R.drawable.mbridge_nativex_sound_bg;

  /**
   * These share their endings with mbridge_reward_sound_close and mbridge_reward_sound_open
   * further down, but they are distinct R entries under a different prefix.
   */
  public static final int mbridge_nativex_sound_close = R.drawable.mbridge_nativex_sound_close;

  public static final int mbridge_nativex_sound_open = R.drawable.mbridge_nativex_sound_open;

  public static final int mbridge_order_layout_list_bg = R.drawable.mbridge_order_layout_list_bg;

  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = R.drawable.mbridge_reward_activity_ad_end_land_des_rl_hot;

  public static final int mbridge_reward_close = R.drawable.mbridge_reward_close;

  public static final int mbridge_reward_close_ec = R.drawable.mbridge_reward_close_ec;

  public static final int mbridge_reward_end_close_shape_oval = R.drawable.mbridge_reward_end_close_shape_oval;

  public static final int mbridge_reward_end_land_shape = R.drawable.mbridge_reward_end_land_shape;

  public static final int mbridge_reward_end_pager_logo = R.drawable.mbridge_reward_end_pager_logo;

  public static final int mbridge_reward_end_shape_oval = R.drawable.mbridge_reward_end_shape_oval;

  public static final int mbridge_reward_flag_cn = R.drawable.mbridge_reward_flag_cn;

  public static final int mbridge_reward_flag_en = R.drawable.mbridge_reward_flag_en;

  public static final int mbridge_reward_more_offer_default_bg = R.drawable.mbridge_reward_more_offer_default_bg;

  public static final int mbridge_reward_notice = R.drawable.mbridge_reward_notice;

  public static final int mbridge_reward_popview_close = R.drawable.mbridge_reward_popview_close;

  public static final int mbridge_reward_shape_choice = R.drawable.mbridge_reward_shape_choice;

  public static final int mbridge_reward_shape_choice_rl = R.drawable.mbridge_reward_shape_choice_rl;

  public static final int mbridge_reward_shape_end_pager = R.drawable.mbridge_reward_shape_end_pager;

  /**
   * This stem uses _normal and _pressed suffixes rather than the _nor/_pre used by the nativex
   * fields, so a search for state variants needs both spellings.
   */
  public static final int mbridge_reward_shape_mf_selector = R.drawable.mbridge_reward_shape_mf_selector;

  public static final int mbridge_reward_shape_mof_like_normal = R.drawable.mbridge_reward_shape_mof_like_normal;

  public static final int mbridge_reward_shape_mof_like_pressed = R.drawable.mbridge_reward_shape_mof_like_pressed;

  public static final int mbridge_reward_shape_order = R.drawable.mbridge_reward_shape_order;

  public static final int mbridge_reward_shape_order_history = R.drawable.mbridge_reward_shape_order_history;

  public static final int mbridge_reward_shape_progress = R.drawable.mbridge_reward_shape_progress;

  public static final int mbridge_reward_shape_videoend_buttonbg = R.drawable.mbridge_reward_shape_videoend_buttonbg;

  public static final int mbridge_reward_sound_close = R.drawable.mbridge_reward_sound_close;

  public static final int mbridge_reward_sound_open = R.drawable.mbridge_reward_sound_open;

  /**
   * The two_title fields pair a _land and a _por variant for each of seven stems (arabia, en,
   * france, germany, japan, korea, russian), while _zh and _zh_trad have one field each; callers
   * choose among them.
   */
  public static final int mbridge_reward_two_title_arabia_land = R.drawable.mbridge_reward_two_title_arabia_land;

  public static final int mbridge_reward_two_title_arabia_por = R.drawable.mbridge_reward_two_title_arabia_por;

  public static final int mbridge_reward_two_title_en_land = R.drawable.mbridge_reward_two_title_en_land;

  public static final int mbridge_reward_two_title_en_por = R.drawable.mbridge_reward_two_title_en_por;

  public static final int mbridge_reward_two_title_france_land = R.drawable.mbridge_reward_two_title_france_land;

  public static final int mbridge_reward_two_title_france_por = R.drawable.mbridge_reward_two_title_france_por;

  public static final int mbridge_reward_two_title_germany_land = R.drawable.mbridge_reward_two_title_germany_land;

  public static final int mbridge_reward_two_title_germany_por = R.drawable.mbridge_reward_two_title_germany_por;

  public static final int mbridge_reward_two_title_japan_land = R.drawable.mbridge_reward_two_title_japan_land;

  public static final int mbridge_reward_two_title_japan_por = R.drawable.mbridge_reward_two_title_japan_por;

  public static final int mbridge_reward_two_title_korea_land = R.drawable.mbridge_reward_two_title_korea_land;

  public static final int mbridge_reward_two_title_korea_por = R.drawable.mbridge_reward_two_title_korea_por;

  public static final int mbridge_reward_two_title_russian_land = R.drawable.mbridge_reward_two_title_russian_land;

  public static final int mbridge_reward_two_title_russian_por = R.drawable.mbridge_reward_two_title_russian_por;

  public static final int mbridge_reward_two_title_zh = R.drawable.mbridge_reward_two_title_zh;

  public static final int mbridge_reward_two_title_zh_trad = R.drawable.mbridge_reward_two_title_zh_trad;

  public static final int mbridge_reward_user = R.drawable.mbridge_reward_user;

  /**
   * vast_end_close and vast_end_ok are separate from mbridge_reward_close and
   * mbridge_reward_close_ec above; similar names here do not mean shared IDs.
   */
  public static final int mbridge_reward_vast_end_close = R.drawable.mbridge_reward_vast_end_close;

  public static final int mbridge_reward_vast_end_ok = R.drawable.mbridge_reward_vast_end_ok;

  public static final int mbridge_reward_video_icon = R.drawable.mbridge_reward_video_icon;

  public static final int mbridge_reward_video_progress_bg = R.drawable.mbridge_reward_video_progress_bg;

  public static final int mbridge_reward_video_progressbar_bg = R.drawable.mbridge_reward_video_progressbar_bg;

  public static final int mbridge_reward_video_time_count_num_bg = R.drawable.mbridge_reward_video_time_count_num_bg;

  public static final int mbridge_shape_btn = R.drawable.mbridge_shape_btn;

  public static final int mbridge_shape_line = R.drawable.mbridge_shape_line;

  /**
   * The trailing 14 is part of the resource name; the field holds an ID, not a size, so no corner
   * value can be read from it.
   */
  public static final int mbridge_shape_splash_corners_14 = R.drawable.mbridge_shape_splash_corners_14;

  public static final int mbridge_slide_hand = R.drawable.mbridge_slide_hand;

  public static final int mbridge_slide_rightarrow = R.drawable.mbridge_slide_rightarrow;

  public static final int mbridge_splash_adchoice = R.drawable.mbridge_splash_adchoice;

  /**
   * gray and gray_55 are distinct resources; the suffix is part of the name, not a parameter the
   * code applies.
   */
  public static final int mbridge_splash_button_bg_gray = R.drawable.mbridge_splash_button_bg_gray;

  public static final int mbridge_splash_button_bg_gray_55 = R.drawable.mbridge_splash_button_bg_gray_55;

  public static final int mbridge_splash_button_bg_green = R.drawable.mbridge_splash_button_bg_green;

  public static final int mbridge_splash_close_bg = R.drawable.mbridge_splash_close_bg;

  public static final int mbridge_splash_notice = R.drawable.mbridge_splash_notice;

  /**
   * The last three fields give only the full_star, full_while_star and half_star IDs; code that
   * combines them chooses among the three itself.
   */
  public static final int mbridge_video_common_full_star = R.drawable.mbridge_video_common_full_star;

  public static final int mbridge_video_common_full_while_star = R.drawable.mbridge_video_common_full_while_star;

  /**
   * Last field; removing a line here leaves the drawable resource itself in place.
   */
  public static final int mbridge_video_common_half_star = R.drawable.mbridge_video_common_half_star;

}
