/*
 * Collects int constants for views in one final class that callers read statically, with no
 * methods or shared state. The literal fields come in three runs: an ascending run of names like
 * view_7f0a021a, a second such run whose declarations alternate between two ascending sequences,
 * and a long mbridge_ block numbered one apart. The last eight fields copy R.id entries, and three
 * of them carry names that differ from the entries they read. Literal numbers are copied into
 * callers at compile time, so callers need rebuilding after any change.
 */
package app.resources3;

/**
 * Final with only static members, so code reads ViewIds.name and never needs an instance.
 */
public final class ViewIds {

    /**
     * These 26 fields ascend in declaration order with gaps, e.g. 2131362330, 2131362332, then
     * 2131362338 to 2131362341, up to 2131362843 at view_7f0a041b. The value 2131362330 sits one
     * above 2131362329 at view_7f0a0219 further down, so the two listings continue one range even
     * though they are declared apart.
     */
    public static final int view_7f0a021a = 2131362330;
    public static final int view_7f0a021c = 2131362332;
    public static final int view_7f0a0222 = 2131362338;
    public static final int view_7f0a0223 = 2131362339;
    public static final int view_7f0a0224 = 2131362340;
    public static final int view_7f0a0225 = 2131362341;
    public static final int view_7f0a022d = 2131362349;
    public static final int view_7f0a0230 = 2131362352;
    public static final int view_7f0a0231 = 2131362353;
    public static final int view_7f0a0233 = 2131362355;
    public static final int view_7f0a0234 = 2131362356;
    public static final int view_7f0a0235 = 2131362357;
    public static final int view_7f0a0236 = 2131362358;
    public static final int view_7f0a0237 = 2131362359;
    public static final int view_7f0a024d = 2131362381;
    public static final int view_7f0a0253 = 2131362387;
    /**
     * The jump from 2131362387 on the line above to 2131362622 here leaves a gap that holds the
     * whole mbridge_ block below, 2131362421 to 2131362574, so that block repeats none of this
     * run's numbers.
     */
    public static final int view_7f0a033e = 2131362622;
    public static final int view_7f0a0347 = 2131362631;
    public static final int view_7f0a0389 = 2131362697;
    public static final int view_7f0a0394 = 2131362708;
    public static final int view_7f0a0395 = 2131362709;
    public static final int view_7f0a03dd = 2131362781;
    public static final int view_7f0a03e1 = 2131362785;
    public static final int view_7f0a0419 = 2131362841;
    public static final int view_7f0a041a = 2131362842;
    public static final int view_7f0a041b = 2131362843;

    /**
     * Declarations from here to view_7f0a01cb alternate between two sequences that each ascend on
     * their own. Even-placed lines run low, from 2131361866 here to 2131362251, and odd-placed
     * lines run high, from 2131362844 at view_7f0a041c to 2131362946 at view_7f0a0482. Sorting by
     * value means pulling the two apart: 2131361866 is followed by 2131361872 two lines down, not
     * by the next line's 2131362844.
     */
    public static final int view_7f0a004a = 2131361866;
    /**
     * 2131362844 is one more than 2131362843 at view_7f0a041b near the top, so the high sequence
     * picks up exactly where the first run stopped.
     */
    public static final int view_7f0a041c = 2131362844;
    public static final int view_7f0a0050 = 2131361872;
    public static final int view_7f0a0435 = 2131362869;
    public static final int view_7f0a0076 = 2131361910;
    public static final int view_7f0a044f = 2131362895;
    public static final int view_7f0a00e9 = 2131362025;
    public static final int view_7f0a0463 = 2131362915;
    public static final int view_7f0a011a = 2131362074;
    public static final int view_7f0a0464 = 2131362916;
    public static final int view_7f0a011b = 2131362075;
    public static final int view_7f0a0465 = 2131362917;
    public static final int view_7f0a0130 = 2131362096;
    public static final int view_7f0a0466 = 2131362918;
    public static final int view_7f0a014c = 2131362124;
    public static final int view_7f0a0467 = 2131362919;
    public static final int view_7f0a014e = 2131362126;
    public static final int view_7f0a0468 = 2131362920;
    public static final int view_7f0a0152 = 2131362130;
    public static final int view_7f0a0469 = 2131362921;
    public static final int view_7f0a01bc = 2131362236;
    public static final int view_7f0a046a = 2131362922;
    public static final int view_7f0a01c8 = 2131362248;
    public static final int view_7f0a046b = 2131362923;
    public static final int view_7f0a01c9 = 2131362249;
    public static final int view_7f0a046d = 2131362925;
    public static final int view_7f0a01ca = 2131362250;
    public static final int view_7f0a0482 = 2131362946;
    public static final int view_7f0a01cb = 2131362251;
    /**
     * From here the low sequence carries on without interleaving: 2131362272, 2131362273 and
     * 2131362280, then the eight consecutive values 2131362322 to 2131362329 ending at
     * view_7f0a0219.
     */
    public static final int view_7f0a01e0 = 2131362272;
    public static final int view_7f0a01e1 = 2131362273;
    public static final int view_7f0a01e8 = 2131362280;
    public static final int view_7f0a0212 = 2131362322;
    public static final int view_7f0a0213 = 2131362323;
    public static final int view_7f0a0214 = 2131362324;
    public static final int view_7f0a0215 = 2131362325;
    public static final int view_7f0a0216 = 2131362326;
    public static final int view_7f0a0217 = 2131362327;
    public static final int view_7f0a0218 = 2131362328;
    public static final int view_7f0a0219 = 2131362329;

    /**
     * The mbridge_ block runs from 2131362421 here to 2131362574 at mbridge_windwv_content_rl, 154
     * fields, each one higher than the one before. The numbers follow the ASCII order of the
     * names, so an uppercase letter sorts before an underscore: mbridge_textView gets 2131362528
     * and mbridge_text_layout gets 2131362529. Each number is written out, so moving or deleting a
     * line changes no other field's value.
     */
    public static final int mbridge_animation_click_view =
            2131362421;
    public static final int mbridge_bottom_finger_bg =
            2131362422;
    public static final int mbridge_bottom_icon_iv =
            2131362423;
    public static final int mbridge_bottom_item_rl =
            2131362424;
    public static final int mbridge_bottom_iv =
            2131362425;
    public static final int mbridge_bottom_play_bg =
            2131362426;
    public static final int mbridge_bottom_ration =
            2131362427;
    public static final int mbridge_bottom_title_tv =
            2131362428;
    /**
     * 2131362429 here is a different constant from LayoutIds.mbridge_bt_container at 2131558580.
     * Static imports of both classes make the bare name ambiguous and fail to compile where it is
     * used, so qualify it by class.
     */
    public static final int mbridge_bt_container =
            2131362429;
    public static final int mbridge_bt_container_root =
            2131362430;
    public static final int mbridge_center_view =
            2131362431;
    public static final int mbridge_choice_frl =
            2131362432;
    public static final int mbridge_choice_one_countdown_tv =
            2131362433;
    public static final int mbridge_cta_layout =
            2131362434;
    public static final int mbridge_ec_layout_center =
            2131362435;
    public static final int mbridge_ec_layout_top =
            2131362436;
    public static final int mbridge_full_animation_content =
            2131362437;
    public static final int mbridge_full_animation_player =
            2131362438;
    public static final int mbridge_full_iv_close =
            2131362439;
    public static final int mbridge_full_pb_loading =
            2131362440;
    public static final int mbridge_full_player_parent =
            2131362441;
    public static final int mbridge_full_rl_close =
            2131362442;
    public static final int mbridge_full_rl_playcontainer =
            2131362443;
    public static final int mbridge_full_tv_display_content =
            2131362444;
    public static final int mbridge_full_tv_display_description =
            2131362445;
    public static final int mbridge_full_tv_display_icon =
            2131362446;
    public static final int mbridge_full_tv_display_title =
            2131362447;
    public static final int mbridge_full_tv_feeds_star =
            2131362448;
    public static final int mbridge_full_tv_install =
            2131362449;
    public static final int mbridge_interstitial_pb =
            2131362450;
    public static final int mbridge_iv_adbanner =
            2131362451;
    public static final int mbridge_iv_adbanner_bg =
            2131362452;
    public static final int mbridge_iv_appicon =
            2131362453;
    public static final int mbridge_iv_close =
            2131362454;
    public static final int mbridge_iv_flag =
            2131362455;
    public static final int mbridge_iv_icon =
            2131362456;
    public static final int mbridge_iv_iconbg =
            2131362457;
    public static final int mbridge_iv_link =
            2131362458;
    public static final int mbridge_iv_logo =
            2131362459;
    public static final int mbridge_iv_pause =
            2131362460;
    public static final int mbridge_iv_play =
            2131362461;
    public static final int mbridge_iv_playend_pic =
            2131362462;
    public static final int mbridge_iv_sound =
            2131362463;
    public static final int mbridge_iv_sound_animation =
            2131362464;
    public static final int mbridge_iv_vastclose =
            2131362465;
    public static final int mbridge_iv_vastok =
            2131362466;
    public static final int mbridge_layout_bottomLayout =
            2131362467;
    public static final int mbridge_ll_loading =
            2131362468;
    public static final int mbridge_ll_playerview_container =
            2131362469;
    public static final int mbridge_lv_desc_tv =
            2131362470;
    public static final int mbridge_lv_icon_iv =
            2131362471;
    public static final int mbridge_lv_item_rl =
            2131362472;
    public static final int mbridge_lv_iv =
            2131362473;
    public static final int mbridge_lv_iv_bg =
            2131362474;
    public static final int mbridge_lv_iv_burl =
            2131362475;
    public static final int mbridge_lv_iv_cover =
            2131362476;
    public static final int mbridge_lv_sv_starlevel =
            2131362477;
    public static final int mbridge_lv_title_tv =
            2131362478;
    public static final int mbridge_lv_tv_install =
            2131362479;
    public static final int mbridge_more_offer_ll_item =
            2131362480;
    public static final int mbridge_moreoffer_hls =
            2131362481;
    public static final int mbridge_my_big_img =
            2131362482;
    public static final int mbridge_native_ec_controller =
            2131362483;
    public static final int mbridge_native_ec_layer_layout =
            2131362484;
    public static final int mbridge_native_ec_layout =
            2131362485;
    public static final int mbridge_native_endcard_feed_btn =
            2131362486;
    public static final int mbridge_native_order_camp_controller =
            2131362487;
    public static final int mbridge_native_order_camp_feed_btn =
            2131362488;
    public static final int mbridge_native_pb =
            2131362489;
    public static final int mbridge_native_rl_root =
            2131362490;
    public static final int mbridge_nativex_webview_layout =
            2131362491;
    public static final int mbridge_nativex_webview_layout_webview =
            2131362492;
    public static final int mbridge_order_view_h_lv =
            2131362493;
    public static final int mbridge_order_view_iv_close =
            2131362494;
    public static final int mbridge_order_view_lv =
            2131362495;
    public static final int mbridge_order_viewed_tv =
            2131362496;
    public static final int mbridge_playercommon_ll_loading =
            2131362497;
    public static final int mbridge_playercommon_ll_sur_container =
            2131362498;
    public static final int mbridge_playercommon_rl_root =
            2131362499;
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 hold three distinct numbers,
     * 2131362500 to 2131362502, although their names differ only by suffix. All are plain ints, so
     * using the wrong one still compiles.
     */
    public static final int mbridge_progress =
            2131362500;
    public static final int mbridge_progressBar =
            2131362501;
    public static final int mbridge_progressBar1 =
            2131362502;
    public static final int mbridge_reward_bottom_widget =
            2131362503;
    public static final int mbridge_reward_choice_one_like_iv =
            2131362504;
    public static final int mbridge_reward_click_tv =
            2131362505;
    public static final int mbridge_reward_cta_layout =
            2131362506;
    public static final int mbridge_reward_desc_tv =
            2131362507;
    public static final int mbridge_reward_end_card_item_iv =
            2131362508;
    public static final int mbridge_reward_end_card_item_title_tv =
            2131362509;
    public static final int mbridge_reward_end_card_like_tv =
            2131362510;
    public static final int mbridge_reward_end_card_more_offer_rl =
            2131362511;
    public static final int mbridge_reward_end_card_offer_title_rl =
            2131362512;
    public static final int mbridge_reward_icon_riv =
            2131362513;
    public static final int mbridge_reward_logo_iv =
            2131362514;
    public static final int mbridge_reward_popview =
            2131362515;
    public static final int mbridge_reward_root_container =
            2131362516;
    public static final int mbridge_reward_segment_progressbar =
            2131362517;
    public static final int mbridge_reward_stars_mllv =
            2131362518;
    public static final int mbridge_reward_title_tv =
            2131362519;
    public static final int mbridge_rl_content =
            2131362520;
    public static final int mbridge_rl_mediaview_root =
            2131362521;
    public static final int mbridge_rl_playing_close =
            2131362522;
    public static final int mbridge_sound_switch =
            2131362523;
    public static final int mbridge_sv_starlevel =
            2131362524;
    public static final int mbridge_tag_icon =
            2131362525;
    public static final int mbridge_tag_title =
            2131362526;
    public static final int mbridge_temp_container =
            2131362527;
    /**
     * mbridge_textView (2131362528) and mbridge_textureview (2131362530) look alike but are
     * separate values with mbridge_text_layout between them; check the exact spelling when
     * referencing either.
     */
    public static final int mbridge_textView =
            2131362528;
    public static final int mbridge_text_layout =
            2131362529;
    public static final int mbridge_textureview =
            2131362530;
    public static final int mbridge_title_layout =
            2131362531;
    public static final int mbridge_top_control =
            2131362532;
    public static final int mbridge_top_finger_bg =
            2131362533;
    public static final int mbridge_top_icon_iv =
            2131362534;
    public static final int mbridge_top_item_rl =
            2131362535;
    public static final int mbridge_top_iv =
            2131362536;
    public static final int mbridge_top_play_bg =
            2131362537;
    public static final int mbridge_top_ration =
            2131362538;
    public static final int mbridge_top_title_tv =
            2131362539;
    public static final int mbridge_tv_appdesc =
            2131362540;
    public static final int mbridge_tv_apptitle =
            2131362541;
    public static final int mbridge_tv_count =
            2131362542;
    public static final int mbridge_tv_cta =
            2131362543;
    public static final int mbridge_tv_desc =
            2131362544;
    public static final int mbridge_tv_install =
            2131362545;
    public static final int mbridge_tv_number =
            2131362546;
    public static final int mbridge_tv_number_layout =
            2131362547;
    public static final int mbridge_tv_reward_status =
            2131362548;
    public static final int mbridge_tv_title =
            2131362549;
    public static final int mbridge_tv_vasttag =
            2131362550;
    public static final int mbridge_tv_vasttitle =
            2131362551;
    public static final int mbridge_vec_btn =
            2131362552;
    public static final int mbridge_vec_iv_close =
            2131362553;
    public static final int mbridge_vec_iv_icon =
            2131362554;
    public static final int mbridge_vec_tv_desc =
            2131362555;
    public static final int mbridge_vec_tv_title =
            2131362556;
    public static final int mbridge_vfpv =
            2131362557;
    public static final int mbridge_vfpv_fl =
            2131362558;
    /**
     * The six mbridge_video_common_alertview_ fields are numbered 2131362559 to 2131362564, and
     * the button, content, scrollview and title suffixes are ordered by name like the rest of the
     * block.
     */
    public static final int mbridge_video_common_alertview_cancel_button =
            2131362559;
    public static final int mbridge_video_common_alertview_confirm_button =
            2131362560;
    public static final int mbridge_video_common_alertview_contentview =
            2131362561;
    public static final int mbridge_video_common_alertview_contentview_scrollview =
            2131362562;
    public static final int mbridge_video_common_alertview_private_action_button =
            2131362563;
    public static final int mbridge_video_common_alertview_titleview =
            2131362564;
    public static final int mbridge_video_progress_bar =
            2131362565;
    public static final int mbridge_video_templete_container =
            2131362566;
    public static final int mbridge_video_templete_progressbar =
            2131362567;
    public static final int mbridge_video_templete_videoview =
            2131362568;
    public static final int mbridge_video_templete_webview_parent =
            2131362569;
    public static final int mbridge_videoview_bg =
            2131362570;
    public static final int mbridge_view_cover =
            2131362571;
    public static final int mbridge_viewgroup_ctaroot =
            2131362572;
    public static final int mbridge_windwv_close =
            2131362573;
    public static final int mbridge_windwv_content_rl =
            2131362574;

    // The keyboard module's views and nav graph: the buttons are the info, next and colour buttons.
    public static final int checkOne = R.id.checkOne;

    /**
     * Like checkOne, this copies the R.id entry of the same name. Fields read from R are not
     * literals, so nothing in this class shows whether their values fall inside or outside the
     * ranges listed above.
     */
    public static final int checkTwo = R.id.checkTwo;

    /**
     * checkThree completes the set of three copied check entries; its value changes whenever
     * R.id.checkThree does.
     */
    public static final int checkThree = R.id.checkThree;

    /**
     * infoButton reads R.id.buttonOne, not an entry named infoButton, so code that looks up the R
     * name uses buttonOne, and renaming this field changes no R entry.
     */
    public static final int infoButton = R.id.buttonOne;

    /**
     * navigateButton maps to R.id.buttonTwo. Since all three button fields are plain ints,
     * swapping the right-hand sides of these lines would silently swap which button each name
     * reaches, with no compile error.
     */
    public static final int navigateButton = R.id.buttonTwo;

    /**
     * colorButton maps to R.id.buttonThree, so the numbered R entries buttonOne to buttonThree
     * pair in order with infoButton, navigateButton and colorButton.
     */
    public static final int colorButton = R.id.buttonThree;

    /**
     * This is an R.id value, distinct from LayoutIds.fragmentDetail, which reads
     * R.layout.fragment_keyboard_detail. The two names look alike but hold unrelated numbers and
     * must not be swapped.
     */
    public static final int detailFragment = R.id.detailFragment;

    /**
     * Copies R.id.actionDetailNext under the same name; as with the other R-based fields, whether
     * javac inlines it into callers depends on how R declares it.
     */
    public static final int actionDetailNext = R.id.actionDetailNext;
}
