/*
 * Groups int constants for layouts in one final class that callers read statically, with no
 * methods or shared state. Thirteen fields named like layout_7f0d0023 and a run of mbridge_ fields
 * hold literal numbers. The last three copy their values from R.layout under different names, so
 * those three follow whatever R holds.
 */
package app.resources3;

/**
 * Final, and every member is a static constant, so callers read values as LayoutIds.name and
 * nothing depends on an instance.
 */
public final class LayoutIds {

    /**
     * Literal initialisers make these Java constant variables, which javac copies into each
     * reading class at compile time, so after changing a number every user must be rebuilt or it
     * keeps the old value. The thirteen values ascend in declaration order, from 2131558435 here
     * to 2131558534 at layout_7f0d0086, then jump to 2131558695 at layout_7f0d0127.
     */
    public static final int layout_7f0d0023 = 2131558435;
    public static final int layout_7f0d0077 = 2131558519;
    public static final int layout_7f0d0081 = 2131558529;
    public static final int layout_7f0d0082 = 2131558530;
    public static final int layout_7f0d0083 = 2131558531;
    public static final int layout_7f0d0084 = 2131558532;
    public static final int layout_7f0d0086 = 2131558534;
    public static final int layout_7f0d0127 = 2131558695;
    public static final int layout_7f0d012a = 2131558698;
    public static final int layout_7f0d012d = 2131558701;
    public static final int layout_7f0d012e = 2131558702;
    public static final int layout_7f0d012f = 2131558703;
    public static final int layout_7f0d0130 = 2131558704;

    /**
     * The mbridge_ run climbs by exactly one per field, from 2131558580 here to 2131558616 at
     * mbridge_same_choice_one_layout_portrait, 37 fields in all. Its numbers follow the ASCII
     * order of the names, as with mbridge_reward_layer_floor_904 before
     * mbridge_reward_layer_floor_bottom. The run sits wholly in the gap between 2131558534 and
     * 2131558695 above, so it repeats none of those literals. ViewIds also has a field named
     * mbridge_bt_container, holding 2131362429, so references must be qualified by class.
     */
    public static final int mbridge_bt_container =
            2131558580;
    public static final int mbridge_cm_alertview =
            2131558581;
    public static final int mbridge_cm_feedback_notice_layout =
            2131558582;
    public static final int mbridge_cm_feedbackview =
            2131558583;
    public static final int mbridge_cm_loading_layout =
            2131558584;
    public static final int mbridge_more_offer_activity =
            2131558585;
    public static final int mbridge_nativex_fullbasescreen =
            2131558586;
    public static final int mbridge_nativex_fullscreen_top =
            2131558587;
    public static final int mbridge_nativex_mbmediaview =
            2131558588;
    public static final int mbridge_nativex_playerview =
            2131558589;
    public static final int mbridge_order_layout_item =
            2131558590;
    public static final int mbridge_order_layout_list_landscape =
            2131558591;
    public static final int mbridge_order_layout_list_portrait =
            2131558592;
    public static final int mbridge_playercommon_player_view =
            2131558593;
    public static final int mbridge_reward_activity_video_templete =
            2131558594;
    public static final int mbridge_reward_activity_video_templete_transparent =
            2131558595;
    public static final int mbridge_reward_clickable_cta =
            2131558596;
    public static final int mbridge_reward_end_card_layout_landscape =
            2131558597;
    public static final int mbridge_reward_end_card_layout_portrait =
            2131558598;
    public static final int mbridge_reward_end_card_more_offer_item =
            2131558599;
    public static final int mbridge_reward_endcard_h5 =
            2131558600;
    public static final int mbridge_reward_endcard_native_half_landscape =
            2131558601;
    public static final int mbridge_reward_endcard_native_half_portrait =
            2131558602;
    public static final int mbridge_reward_endcard_native_hor =
            2131558603;
    public static final int mbridge_reward_endcard_native_land =
            2131558604;
    public static final int mbridge_reward_endcard_vast =
            2131558605;
    public static final int mbridge_reward_layer_floor =
            2131558606;
    public static final int mbridge_reward_layer_floor_302 =
            2131558607;
    public static final int mbridge_reward_layer_floor_802 =
            2131558608;
    public static final int mbridge_reward_layer_floor_904 =
            2131558609;
    public static final int mbridge_reward_layer_floor_bottom =
            2131558610;
    public static final int mbridge_reward_more_offer_view =
            2131558611;
    public static final int mbridge_reward_videoend_cover =
            2131558612;
    public static final int mbridge_reward_videoview_item =
            2131558613;
    public static final int mbridge_reward_view_tag_item =
            2131558614;
    public static final int mbridge_same_choice_one_layout_landscape =
            2131558615;
    public static final int mbridge_same_choice_one_layout_portrait =
            2131558616;

    /**
     * Unlike the literal fields, this reads R.layout.fragment_keyboard_detail, and the field name
     * differs from the R entry, so a search by one name will not find the other.
     */
    public static final int fragmentDetail = R.layout.fragment_keyboard_detail;

    /**
     * Copies R.layout.fragment_default_message under a camel-case name, so editing R changes this
     * value without any edit here.
     */
    public static final int fragmentDefaultMessage = R.layout.fragment_default_message;

    /**
     * Same pattern for R.layout.fragment_languages; whether javac inlines any of these three
     * depends on how R declares its fields.
     */
    public static final int fragmentLanguages = R.layout.fragment_languages;
}
