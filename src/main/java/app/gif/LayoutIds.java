/*
 * Collects int layout resource IDs for inflation as static constants on a final class with no
 * methods. Two kinds of value sit side by side. Bare integer literals keep exactly the number
 * written. References to generated R.layout fields take whatever number the build assigns. Nothing
 * here checks that a literal names a layout in the packaged resources, and inflating an ID that is
 * absent throws Resources.NotFoundException. Within each group the literals ascend in declaration
 * order, and the mbridge_ block (2131558580 to 2131558616) falls between layoutIdD and layoutIdE,
 * so no literal in the file repeats another.
 */
package app.gif;

/**
 * Layout IDs extracted from R class.
 * Use these IDs to inflate layouts programmatically.
 */
public final class LayoutIds {

    /**
     * A mistyped literal here is still a valid int, so the compiler accepts it and the error shows
     * only when inflate runs with it.
     */
    public static final int layoutIdA = 2131558434;
    /**
     * layoutIdB is 78 above layoutIdA (2131558512 - 2131558434); no field is derived from another,
     * so each value is kept on its own.
     */
    public static final int layoutIdB = 2131558512;
    /**
     * layoutIdC and layoutIdD are 6 apart (2131558535, 2131558541), and both lie below the start
     * of the mbridge_ range at 2131558580.
     */
    public static final int layoutIdC = 2131558535;
    public static final int layoutIdD = 2131558541;
    /**
     * layoutIdE is the first unnamed literal above the mbridge_ range: 2131558700 against that
     * range's top of 2131558616.
     */
    public static final int layoutIdE = 2131558700;
    public static final int layoutIdF = 2131558713;

    //  Mintegral SDK Layouts 

    /** mbridge_bt_container */
    public static final int mbridge_bt_container = 2131558580;

    /** mbridge_cm_alertview */
    public static final int mbridge_cm_alertview = 2131558581;

    /** mbridge_cm_feedback_notice_layout */
    public static final int mbridge_cm_feedback_notice_layout = 2131558582;

    /** mbridge_cm_feedbackview */
    public static final int mbridge_cm_feedbackview = 2131558583;

    /** mbridge_cm_loading_layout */
    public static final int mbridge_cm_loading_layout = 2131558584;

    /** mbridge_more_offer_activity */
    public static final int mbridge_more_offer_activity = 2131558585;

    /** mbridge_nativex_fullbasescreen */
    public static final int mbridge_nativex_fullbasescreen = 2131558586;

    /** mbridge_nativex_fullscreen_top */
    public static final int mbridge_nativex_fullscreen_top = 2131558587;

    /** mbridge_nativex_mbmediaview */
    public static final int mbridge_nativex_mbmediaview = 2131558588;

    /** mbridge_nativex_playerview */
    public static final int mbridge_nativex_playerview = 2131558589;

    /** mbridge_order_layout_item */
    public static final int mbridge_order_layout_item = 2131558590;

    /** mbridge_order_layout_list_landscape */
    public static final int mbridge_order_layout_list_landscape = 2131558591;

    /** mbridge_order_layout_list_portrait */
    public static final int mbridge_order_layout_list_portrait = 2131558592;

    /** mbridge_playercommon_player_view */
    public static final int mbridge_playercommon_player_view = 2131558593;

    /** mbridge_reward_activity_video_templete */
    public static final int mbridge_reward_activity_video_templete = 2131558594;

    /** mbridge_reward_activity_video_templete_transparent */
    public static final int mbridge_reward_activity_video_templete_transparent = 2131558595;

    /** mbridge_reward_clickable_cta */
    public static final int mbridge_reward_clickable_cta = 2131558596;

    /** mbridge_reward_end_card_layout_landscape */
    public static final int mbridge_reward_end_card_layout_landscape = 2131558597;

    /** mbridge_reward_end_card_layout_portrait */
    public static final int mbridge_reward_end_card_layout_portrait = 2131558598;

    /** mbridge_reward_end_card_more_offer_item */
    public static final int mbridge_reward_end_card_more_offer_item = 2131558599;

    /** mbridge_reward_endcard_h5 */
    public static final int mbridge_reward_endcard_h5 = 2131558600;

    /** mbridge_reward_endcard_native_half_landscape */
    public static final int mbridge_reward_endcard_native_half_landscape = 2131558601;

    /** mbridge_reward_endcard_native_half_portrait */
    public static final int mbridge_reward_endcard_native_half_portrait = 2131558602;

    /** mbridge_reward_endcard_native_hor */
    public static final int mbridge_reward_endcard_native_hor = 2131558603;

    /** mbridge_reward_endcard_native_land */
    public static final int mbridge_reward_endcard_native_land = 2131558604;

    /** mbridge_reward_endcard_vast */
    public static final int mbridge_reward_endcard_vast = 2131558605;

    /** mbridge_reward_layer_floor */
    public static final int mbridge_reward_layer_floor = 2131558606;

    /** mbridge_reward_layer_floor_302 */
    public static final int mbridge_reward_layer_floor_302 = 2131558607;

    /** mbridge_reward_layer_floor_802 */
    public static final int mbridge_reward_layer_floor_802 = 2131558608;

    /** mbridge_reward_layer_floor_904 */
    public static final int mbridge_reward_layer_floor_904 = 2131558609;

    /** mbridge_reward_layer_floor_bottom */
    public static final int mbridge_reward_layer_floor_bottom = 2131558610;

    /** mbridge_reward_more_offer_view */
    public static final int mbridge_reward_more_offer_view = 2131558611;

    /** mbridge_reward_videoend_cover */
    public static final int mbridge_reward_videoend_cover = 2131558612;

    /** mbridge_reward_videoview_item */
    public static final int mbridge_reward_videoview_item = 2131558613;

    /** mbridge_reward_view_tag_item */
    public static final int mbridge_reward_view_tag_item = 2131558614;

    /** mbridge_same_choice_one_layout_landscape */
    public static final int mbridge_same_choice_one_layout_landscape = 2131558615;

    /** mbridge_same_choice_one_layout_portrait */
    public static final int mbridge_same_choice_one_layout_portrait = 2131558616;

    // The GIF module's layouts, from its resources.
    public static final int gifList = R.layout.gif_list;

    /**
     * Unlike the literals above, this reads R.layout.fragment_gif_detail, so it follows the ID the
     * build assigns. The field drops the resource's snake_case spelling, so search for
     * fragment_gif_detail to find the layout XML.
     */
    public static final int fragmentGifDetail = R.layout.fragment_gif_detail;

    /**
     * Because this reads R.layout.loading_dialog, renaming or deleting that layout breaks this
     * line at compile time. The literal fields above get no such check.
     */
    public static final int loadingDialog = R.layout.loading_dialog;
}
