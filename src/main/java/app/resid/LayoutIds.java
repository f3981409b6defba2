/*
 * Supplies layout resource identifiers as static int fields. mainLayout is a blank final assigned
 * in the static block. The layoutId and mbridge fields carry literal values that the compiler
 * inlines into callers. Three fields copy their values from R.layout when the class initializes.
 */
package app.resid;

/**
 * A final class with no methods, so it exists only to hold these values.
 */
public final class LayoutIds {

    /**
     * As a blank final, this field is not a constant variable. It cannot be a switch case label,
     * and changing its assignment in the static block updates callers without recompiling them.
     */
    public static final int mainLayout;

    /**
     * This initializer runs in textual order before the static block, and the two do not depend on
     * each other. The field holds whatever R.layout's field holds at that moment.
     */
    public static final int categoriesFragmentLayout = R.layout.fragment_categories;

    static {
        // 2130903043 is far below the lowest literal here, 2131558432, so mainLayout cannot equal
        // any other literal layout id in this class.
        mainLayout = 2130903043;
    }

    /**
     * The layout identifiers below are compile-time constants inlined into callers, like ViewIds,
     * so callers keep whatever value they were compiled against. Their values lie from 2131558432
     * to 2131558722, above every ViewIds value and below MiscResIds and StyleIds, so none can
     * collide with those classes.
     */
    public static final int layoutIdA = 2131558432;

    public static final int layoutIdB = 2131558440;

    public static final int layoutIdC = 2131558441;

    public static final int layoutIdD = 2131558472;

    public static final int layoutIdE = 2131558507;

    public static final int layoutIdF = 2131558508;

    public static final int layoutIdG = 2131558509;

    public static final int layoutIdH = 2131558517;

    public static final int layoutIdI = 2131558518;

    public static final int layoutIdJ = 2131558520;

    public static final int layoutIdK = 2131558521;

    public static final int layoutIdL = 2131558522;

    public static final int layoutIdM = 2131558523;

    public static final int layoutIdN = 2131558696;

    public static final int layoutIdO = 2131558697;

    public static final int layoutIdP = 2131558699;

    public static final int layoutIdQ = 2131558706;

    public static final int layoutIdR = 2131558707;

    public static final int layoutIdS = 2131558721;

    public static final int layoutIdT = 2131558722;

    /**
     * The thirty-seven mbridge values are consecutive from 2131558580 to 2131558616, one per field
     * in declaration order. The whole run lies between layoutIdM's 2131558523 and layoutIdN's
     * 2131558696, so none of them coincides with a layoutId value.
     */
    public static final int mbridge_bt_container = 2131558580;

    public static final int mbridge_cm_alertview = 2131558581;

    public static final int mbridge_cm_feedback_notice_layout = 2131558582;

    public static final int mbridge_cm_feedbackview = 2131558583;

    public static final int mbridge_cm_loading_layout = 2131558584;

    public static final int mbridge_more_offer_activity = 2131558585;

    public static final int mbridge_nativex_fullbasescreen = 2131558586;

    public static final int mbridge_nativex_fullscreen_top = 2131558587;

    public static final int mbridge_nativex_mbmediaview = 2131558588;

    public static final int mbridge_nativex_playerview = 2131558589;

    public static final int mbridge_order_layout_item = 2131558590;

    public static final int mbridge_order_layout_list_landscape = 2131558591;

    public static final int mbridge_order_layout_list_portrait = 2131558592;

    public static final int mbridge_playercommon_player_view = 2131558593;

    public static final int mbridge_reward_activity_video_templete = 2131558594;

    public static final int mbridge_reward_activity_video_templete_transparent = 2131558595;

    public static final int mbridge_reward_clickable_cta = 2131558596;

    public static final int mbridge_reward_end_card_layout_landscape = 2131558597;

    public static final int mbridge_reward_end_card_layout_portrait = 2131558598;

    public static final int mbridge_reward_end_card_more_offer_item = 2131558599;

    public static final int mbridge_reward_endcard_h5 = 2131558600;

    public static final int mbridge_reward_endcard_native_half_landscape = 2131558601;

    public static final int mbridge_reward_endcard_native_half_portrait = 2131558602;

    public static final int mbridge_reward_endcard_native_hor = 2131558603;

    public static final int mbridge_reward_endcard_native_land = 2131558604;

    public static final int mbridge_reward_endcard_vast = 2131558605;

    public static final int mbridge_reward_layer_floor = 2131558606;

    public static final int mbridge_reward_layer_floor_302 = 2131558607;

    public static final int mbridge_reward_layer_floor_802 = 2131558608;

    public static final int mbridge_reward_layer_floor_904 = 2131558609;

    public static final int mbridge_reward_layer_floor_bottom = 2131558610;

    public static final int mbridge_reward_more_offer_view = 2131558611;

    public static final int mbridge_reward_videoend_cover = 2131558612;

    public static final int mbridge_reward_videoview_item = 2131558613;

    public static final int mbridge_reward_view_tag_item = 2131558614;

    public static final int mbridge_same_choice_one_layout_landscape = 2131558615;

    public static final int mbridge_same_choice_one_layout_portrait = 2131558616;

    /**
     * Like categoriesFragmentLayout, these two take their values from R.layout fields rather than
     * literals. Although they are declared after the mbridge run, they are still set during class
     * initialization, in textual order.
     */
    public static final int fragmentWallpaperHome = R.layout.fragment_wallpaper_home;

    public static final int itemWallpaper = R.layout.item_wallpaper;
}
