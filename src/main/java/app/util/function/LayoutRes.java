/*
 * Publishes layout resource ids as public static final int fields. Most copy the R.layout entry of
 * the same name from this package's R class. Four others (defaultLayout, landscapeLayout,
 * portraitLayout and dialogLayout) are int literals tied to no R entry.
 */
package app.util.function;

public final class LayoutRes {
    /**
     * defaultLayout is a literal, inlined as a compile-time constant into the classes that read
     * it, so changing it here means recompiling them.
     */
    public static final int defaultLayout = 2131558439;
    /**
     * This has the same name as IdRes.mbridge_bt_container, but it reads R.layout, so it names a
     * layout rather than a view id.
     */
    public static final int mbridge_bt_container = R.layout.mbridge_bt_container;
    public static final int mbridge_cm_alertview = R.layout.mbridge_cm_alertview;
    public static final int mbridge_cm_feedback_notice_layout = R.layout.mbridge_cm_feedback_notice_layout;
    public static final int mbridge_cm_feedbackview = R.layout.mbridge_cm_feedbackview;
    public static final int mbridge_cm_loading_layout = R.layout.mbridge_cm_loading_layout;
    public static final int mbridge_more_offer_activity = R.layout.mbridge_more_offer_activity;
    public static final int mbridge_nativex_fullbasescreen = R.layout.mbridge_nativex_fullbasescreen;
    public static final int mbridge_nativex_fullscreen_top = R.layout.mbridge_nativex_fullscreen_top;
    public static final int mbridge_nativex_mbmediaview = R.layout.mbridge_nativex_mbmediaview;
    public static final int mbridge_nativex_playerview = R.layout.mbridge_nativex_playerview;
    public static final int mbridge_order_layout_item = R.layout.mbridge_order_layout_item;
    /**
     * These layout pairs split by _landscape and _portrait suffixes into separate fields; a caller
     * picks one by name.
     */
    public static final int mbridge_order_layout_list_landscape = R.layout.mbridge_order_layout_list_landscape;
    public static final int mbridge_order_layout_list_portrait = R.layout.mbridge_order_layout_list_portrait;
    public static final int mbridge_playercommon_player_view = R.layout.mbridge_playercommon_player_view;
    public static final int mbridge_reward_activity_video_templete = R.layout.mbridge_reward_activity_video_templete;
    public static final int mbridge_reward_activity_video_templete_transparent = R.layout.mbridge_reward_activity_video_templete_transparent;
    public static final int mbridge_reward_clickable_cta = R.layout.mbridge_reward_clickable_cta;
    public static final int mbridge_reward_end_card_layout_landscape = R.layout.mbridge_reward_end_card_layout_landscape;
    public static final int mbridge_reward_end_card_layout_portrait = R.layout.mbridge_reward_end_card_layout_portrait;
    public static final int mbridge_reward_end_card_more_offer_item = R.layout.mbridge_reward_end_card_more_offer_item;
    public static final int mbridge_reward_endcard_h5 = R.layout.mbridge_reward_endcard_h5;
    public static final int mbridge_reward_endcard_native_half_landscape = R.layout.mbridge_reward_endcard_native_half_landscape;
    public static final int mbridge_reward_endcard_native_half_portrait = R.layout.mbridge_reward_endcard_native_half_portrait;
    public static final int mbridge_reward_endcard_native_hor = R.layout.mbridge_reward_endcard_native_hor;
    public static final int mbridge_reward_endcard_native_land = R.layout.mbridge_reward_endcard_native_land;
    public static final int mbridge_reward_endcard_vast = R.layout.mbridge_reward_endcard_vast;
    public static final int mbridge_reward_layer_floor = R.layout.mbridge_reward_layer_floor;
    /**
     * The floor layouts carrying 302, 802 and 904 are three separate R.layout entries. The numbers
     * are part of the names, and no field here selects among them from a number.
     */
    public static final int mbridge_reward_layer_floor_302 = R.layout.mbridge_reward_layer_floor_302;
    public static final int mbridge_reward_layer_floor_802 = R.layout.mbridge_reward_layer_floor_802;
    public static final int mbridge_reward_layer_floor_904 = R.layout.mbridge_reward_layer_floor_904;
    public static final int mbridge_reward_layer_floor_bottom = R.layout.mbridge_reward_layer_floor_bottom;
    public static final int mbridge_reward_more_offer_view = R.layout.mbridge_reward_more_offer_view;
    /**
     * landscapeLayout, a literal, leads this line, followed by mbridge_reward_videoend_cover, an
     * ordinary R.layout copy.
     */
    public static final int landscapeLayout = 2131558715;                                                                                           public static final int mbridge_reward_videoend_cover = R.layout.mbridge_reward_videoend_cover;
    public static final int mbridge_reward_videoview_item = R.layout.mbridge_reward_videoview_item;
    public static final int mbridge_reward_view_tag_item = R.layout.mbridge_reward_view_tag_item;
    /**
     * portraitLayout is a literal one greater than landscapeLayout.
     * mbridge_same_choice_one_layout_portrait, later on this line, reads R.layout instead.
     */
    public static final int portraitLayout = 2131558716;                                                                                           public static final int mbridge_same_choice_one_layout_portrait = R.layout.mbridge_same_choice_one_layout_portrait;
    public static final int mbridge_same_choice_one_layout_landscape = R.layout.mbridge_same_choice_one_layout_landscape;
    /**
     * dialogLayout ends the class and, like the three other literal ids here, does not follow R.
     */
    public static final int dialogLayout = 2131558718;
}
