/*
 * Holds int ids as public static final fields, with no methods or mutable state. Each field set
 * from a literal is a compile-time constant, so classes that read it get the number copied in when
 * they compile and need rebuilding after a value here changes. By value the literals form one
 * ascending chain: viewIdLowerA to viewIdLowerZ, then viewIdA to viewIdZ, then viewIdLowerA0 to
 * viewIdLowerS0, with the consecutive mbridge_ block placed in the gap between viewIdH and
 * viewIdI. The last nine fields take their numbers from the class R of this package instead.
 */
package app.resid;

public final class ViewIds {
    /**
     * Every value here falls between 2131361880 and 2131363034. That band is below all values in
     * LayoutIds (from 2131558432), MiscResIds (2131689476) and StyleIds (from 2132083557), so a
     * number from this class never equals one from another. New values need to stay inside the
     * band for that to hold.
     */
    public static final int viewIdA = 2131362305;

    /**
     * viewIdA, viewIdB and viewIdC take three consecutive numbers, 2131362305 to 2131362307, the
     * first of them directly after viewIdLowerZ at 2131362304.
     */
    public static final int viewIdB = 2131362306;

    public static final int viewIdC = 2131362307;

    /**
     * A gap of 43 opens here, 2131362350 minus viewIdC's 2131362307, and no literal in this class
     * uses the numbers in between; viewIdD and viewIdE are again back to back.
     */
    public static final int viewIdD = 2131362350;

    public static final int viewIdE = 2131362351;

    public static final int viewIdF = 2131362354;

    public static final int viewIdG = 2131362361;

    public static final int viewIdH = 2131362373;

    /**
     * The first letter-named value above the mbridge_ block, which ends at 2131362574; viewIdH at
     * 2131362373 is the last below it, leaving 261 numbers between them, of which the mbridge_
     * block takes 154.
     */
    public static final int viewIdI = 2131362635;

    public static final int viewIdJ = 2131362664;

    public static final int viewIdK = 2131362683;

    public static final int viewIdL = 2131362685;

    public static final int viewIdM = 2131362686;

    public static final int viewIdN = 2131362697;

    public static final int viewIdO = 2131362706;

    public static final int viewIdP = 2131362708;

    public static final int viewIdQ = 2131362724;

    public static final int viewIdR = 2131362727;

    public static final int viewIdS = 2131362732;

    public static final int viewIdT = 2131362733;

    public static final int viewIdU = 2131362734;

    public static final int viewIdV = 2131362735;

    public static final int viewIdW = 2131362744;

    public static final int viewIdX = 2131362746;

    public static final int viewIdY = 2131362787;

    /**
     * viewIdZ at 2131362788 and viewIdLowerA0 at 2131362789 are adjacent, so the upper-case run
     * leads straight into the 0-suffixed run with no spare number.
     */
    public static final int viewIdZ = 2131362788;

    /**
     * 2131361880 is the smallest literal in the class; viewIdLowerB and viewIdLowerC follow at one
     * and two above it.
     */
    public static final int viewIdLowerA = 2131361880;

    /**
     * Declaration order alternates viewIdLowerX with viewIdLowerX0, so values jump up and down
     * from line to line; sorted by value, every 0-suffixed field lies above every other
     * letter-named field, from 2131362789 here upward.
     */
    public static final int viewIdLowerA0 = 2131362789;

    public static final int viewIdLowerB = 2131361881;

    public static final int viewIdLowerB0 = 2131362790;

    public static final int viewIdLowerC = 2131361882;

    public static final int viewIdLowerC0 = 2131362885;

    public static final int viewIdLowerD = 2131361888;

    public static final int viewIdLowerD0 = 2131362900;

    public static final int viewIdLowerE = 2131361891;

    public static final int viewIdLowerE0 = 2131362906;

    public static final int viewIdLowerF = 2131361892;

    public static final int viewIdLowerF0 = 2131362946;

    public static final int viewIdLowerG = 2131361893;

    public static final int viewIdLowerG0 = 2131362947;

    public static final int viewIdLowerH = 2131361911;

    public static final int viewIdLowerH0 = 2131362983;

    public static final int viewIdLowerI = 2131361913;

    public static final int viewIdLowerI0 = 2131362985;

    public static final int viewIdLowerJ = 2131361914;

    public static final int viewIdLowerJ0 = 2131362986;

    /**
     * 2131362055 is 141 above viewIdLowerJ (2131361914) and 211 below viewIdLowerL (2131362266),
     * the two widest steps in the lower-case run; every other step there is 18 or less.
     */
    public static final int viewIdLowerK = 2131362055;

    public static final int viewIdLowerK0 = 2131362990;

    public static final int viewIdLowerL = 2131362266;

    /**
     * From viewIdLowerK0 at 2131362990 the 0-suffixed run jumps 28 to 2131363018 here, then climbs
     * in small steps to viewIdLowerS0.
     */
    public static final int viewIdLowerL0 = 2131363018;

    public static final int viewIdLowerM = 2131362268;

    public static final int viewIdLowerM0 = 2131363019;

    public static final int viewIdLowerN = 2131362274;

    public static final int viewIdLowerN0 = 2131363020;

    public static final int viewIdLowerO = 2131362279;

    public static final int viewIdLowerO0 = 2131363027;

    public static final int viewIdLowerP = 2131362281;

    public static final int viewIdLowerP0 = 2131363028;

    public static final int viewIdLowerQ = 2131362289;

    public static final int viewIdLowerQ0 = 2131363030;

    public static final int viewIdLowerR = 2131362290;

    public static final int viewIdLowerR0 = 2131363033;

    public static final int viewIdLowerS = 2131362294;

    /**
     * 2131363034 is the largest literal in the class, and the 0-suffixed run ends with this field.
     */
    public static final int viewIdLowerS0 = 2131363034;

    /**
     * viewIdLowerT to viewIdLowerW hold four consecutive numbers, 2131362296 to 2131362299.
     */
    public static final int viewIdLowerT = 2131362296;

    public static final int viewIdLowerU = 2131362297;

    public static final int viewIdLowerV = 2131362298;

    public static final int viewIdLowerW = 2131362299;

    /**
     * 2131362300 and 2131362301 are skipped and used by no literal here; from this field,
     * viewIdLowerY, viewIdLowerZ and viewIdA to viewIdC run unbroken up to 2131362307.
     */
    public static final int viewIdLowerX = 2131362302;

    public static final int viewIdLowerY = 2131362303;

    public static final int viewIdLowerZ = 2131362304;

    /**
     * Opens the mbridge_ block at 2131362421. From here each field is exactly one above the field
     * declared before it, through mbridge_windwv_content_rl at 2131362574, 154 fields in all, so
     * any new literal inside that span would equal a number an mbridge_ field already holds.
     */
    public static final int mbridge_animation_click_view = 2131362421;

    /**
     * The seven mbridge_bottom_ fields, 2131362422 to 2131362428, are mirrored by the seven
     * mbridge_top_ fields with the same suffixes in the same order, each 111 higher, for example
     * bottom_iv at 2131362425 and top_iv at 2131362536.
     */
    public static final int mbridge_bottom_finger_bg = 2131362422;

    public static final int mbridge_bottom_icon_iv = 2131362423;

    public static final int mbridge_bottom_item_rl = 2131362424;

    public static final int mbridge_bottom_iv = 2131362425;

    public static final int mbridge_bottom_play_bg = 2131362426;

    public static final int mbridge_bottom_ration = 2131362427;

    public static final int mbridge_bottom_title_tv = 2131362428;

    /**
     * LayoutIds declares a field with this same name but the value 2131558580. The two are not
     * interchangeable, so a reference has to go through the class name to get the right one.
     */
    public static final int mbridge_bt_container = 2131362429;

    /**
     * Follows this class's own mbridge_bt_container at 2131362429; inside ViewIds the simple name
     * mbridge_bt_container resolves to that field rather than the LayoutIds one.
     */
    public static final int mbridge_bt_container_root = 2131362430;

    public static final int mbridge_center_view = 2131362431;

    public static final int mbridge_choice_frl = 2131362432;

    public static final int mbridge_choice_one_countdown_tv = 2131362433;

    public static final int mbridge_cta_layout = 2131362434;

    public static final int mbridge_ec_layout_center = 2131362435;

    public static final int mbridge_ec_layout_top = 2131362436;

    /**
     * The thirteen mbridge_full_ fields hold 2131362437 to 2131362449 without a break.
     */
    public static final int mbridge_full_animation_content = 2131362437;

    public static final int mbridge_full_animation_player = 2131362438;

    public static final int mbridge_full_iv_close = 2131362439;

    public static final int mbridge_full_pb_loading = 2131362440;

    public static final int mbridge_full_player_parent = 2131362441;

    public static final int mbridge_full_rl_close = 2131362442;

    public static final int mbridge_full_rl_playcontainer = 2131362443;

    public static final int mbridge_full_tv_display_content = 2131362444;

    public static final int mbridge_full_tv_display_description = 2131362445;

    public static final int mbridge_full_tv_display_icon = 2131362446;

    public static final int mbridge_full_tv_display_title = 2131362447;

    public static final int mbridge_full_tv_feeds_star = 2131362448;

    public static final int mbridge_full_tv_install = 2131362449;

    public static final int mbridge_interstitial_pb = 2131362450;

    public static final int mbridge_iv_adbanner = 2131362451;

    public static final int mbridge_iv_adbanner_bg = 2131362452;

    public static final int mbridge_iv_appicon = 2131362453;

    /**
     * Several fields name a close control, such as mbridge_full_iv_close,
     * mbridge_order_view_iv_close, mbridge_vec_iv_close and mbridge_windwv_close; each has its own
     * number, so none can be passed where another is meant.
     */
    public static final int mbridge_iv_close = 2131362454;

    public static final int mbridge_iv_flag = 2131362455;

    public static final int mbridge_iv_icon = 2131362456;

    public static final int mbridge_iv_iconbg = 2131362457;

    public static final int mbridge_iv_link = 2131362458;

    public static final int mbridge_iv_logo = 2131362459;

    public static final int mbridge_iv_pause = 2131362460;

    public static final int mbridge_iv_play = 2131362461;

    public static final int mbridge_iv_playend_pic = 2131362462;

    public static final int mbridge_iv_sound = 2131362463;

    public static final int mbridge_iv_sound_animation = 2131362464;

    public static final int mbridge_iv_vastclose = 2131362465;

    public static final int mbridge_iv_vastok = 2131362466;

    public static final int mbridge_layout_bottomLayout = 2131362467;

    public static final int mbridge_ll_loading = 2131362468;

    public static final int mbridge_ll_playerview_container = 2131362469;

    public static final int mbridge_lv_desc_tv = 2131362470;

    public static final int mbridge_lv_icon_iv = 2131362471;

    public static final int mbridge_lv_item_rl = 2131362472;

    public static final int mbridge_lv_iv = 2131362473;

    public static final int mbridge_lv_iv_bg = 2131362474;

    public static final int mbridge_lv_iv_burl = 2131362475;

    public static final int mbridge_lv_iv_cover = 2131362476;

    public static final int mbridge_lv_sv_starlevel = 2131362477;

    public static final int mbridge_lv_title_tv = 2131362478;

    public static final int mbridge_lv_tv_install = 2131362479;

    public static final int mbridge_more_offer_ll_item = 2131362480;

    public static final int mbridge_moreoffer_hls = 2131362481;

    public static final int mbridge_my_big_img = 2131362482;

    public static final int mbridge_native_ec_controller = 2131362483;

    public static final int mbridge_native_ec_layer_layout = 2131362484;

    public static final int mbridge_native_ec_layout = 2131362485;

    public static final int mbridge_native_endcard_feed_btn = 2131362486;

    public static final int mbridge_native_order_camp_controller = 2131362487;

    public static final int mbridge_native_order_camp_feed_btn = 2131362488;

    public static final int mbridge_native_pb = 2131362489;

    public static final int mbridge_native_rl_root = 2131362490;

    public static final int mbridge_nativex_webview_layout = 2131362491;

    public static final int mbridge_nativex_webview_layout_webview = 2131362492;

    public static final int mbridge_order_view_h_lv = 2131362493;

    public static final int mbridge_order_view_iv_close = 2131362494;

    public static final int mbridge_order_view_lv = 2131362495;

    public static final int mbridge_order_viewed_tv = 2131362496;

    public static final int mbridge_playercommon_ll_loading = 2131362497;

    public static final int mbridge_playercommon_ll_sur_container = 2131362498;

    public static final int mbridge_playercommon_rl_root = 2131362499;

    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 hold 2131362500, 2131362501
     * and 2131362502; the names differ only by a capital B and a trailing 1, so a mistyped name
     * can compile and still pick a different id.
     */
    public static final int mbridge_progress = 2131362500;

    public static final int mbridge_progressBar = 2131362501;

    public static final int mbridge_progressBar1 = 2131362502;

    public static final int mbridge_reward_bottom_widget = 2131362503;

    public static final int mbridge_reward_choice_one_like_iv = 2131362504;

    public static final int mbridge_reward_click_tv = 2131362505;

    public static final int mbridge_reward_cta_layout = 2131362506;

    public static final int mbridge_reward_desc_tv = 2131362507;

    public static final int mbridge_reward_end_card_item_iv = 2131362508;

    public static final int mbridge_reward_end_card_item_title_tv = 2131362509;

    public static final int mbridge_reward_end_card_like_tv = 2131362510;

    public static final int mbridge_reward_end_card_more_offer_rl = 2131362511;

    public static final int mbridge_reward_end_card_offer_title_rl = 2131362512;

    public static final int mbridge_reward_icon_riv = 2131362513;

    public static final int mbridge_reward_logo_iv = 2131362514;

    public static final int mbridge_reward_popview = 2131362515;

    public static final int mbridge_reward_root_container = 2131362516;

    public static final int mbridge_reward_segment_progressbar = 2131362517;

    public static final int mbridge_reward_stars_mllv = 2131362518;

    public static final int mbridge_reward_title_tv = 2131362519;

    public static final int mbridge_rl_content = 2131362520;

    public static final int mbridge_rl_mediaview_root = 2131362521;

    public static final int mbridge_rl_playing_close = 2131362522;

    public static final int mbridge_sound_switch = 2131362523;

    public static final int mbridge_sv_starlevel = 2131362524;

    public static final int mbridge_tag_icon = 2131362525;

    public static final int mbridge_tag_title = 2131362526;

    public static final int mbridge_temp_container = 2131362527;

    /**
     * Names here follow character-code order: mbridge_textView gets 2131362528 before
     * mbridge_text_layout at 2131362529 because V sorts below the underscore.
     */
    public static final int mbridge_textView = 2131362528;

    public static final int mbridge_text_layout = 2131362529;

    public static final int mbridge_textureview = 2131362530;

    public static final int mbridge_title_layout = 2131362531;

    public static final int mbridge_top_control = 2131362532;

    /**
     * The top_ counterpart of mbridge_bottom_finger_bg, 111 above its 2131362422.
     */
    public static final int mbridge_top_finger_bg = 2131362533;

    public static final int mbridge_top_icon_iv = 2131362534;

    public static final int mbridge_top_item_rl = 2131362535;

    public static final int mbridge_top_iv = 2131362536;

    public static final int mbridge_top_play_bg = 2131362537;

    public static final int mbridge_top_ration = 2131362538;

    public static final int mbridge_top_title_tv = 2131362539;

    public static final int mbridge_tv_appdesc = 2131362540;

    public static final int mbridge_tv_apptitle = 2131362541;

    public static final int mbridge_tv_count = 2131362542;

    public static final int mbridge_tv_cta = 2131362543;

    public static final int mbridge_tv_desc = 2131362544;

    public static final int mbridge_tv_install = 2131362545;

    public static final int mbridge_tv_number = 2131362546;

    public static final int mbridge_tv_number_layout = 2131362547;

    public static final int mbridge_tv_reward_status = 2131362548;

    public static final int mbridge_tv_title = 2131362549;

    public static final int mbridge_tv_vasttag = 2131362550;

    public static final int mbridge_tv_vasttitle = 2131362551;

    public static final int mbridge_vec_btn = 2131362552;

    public static final int mbridge_vec_iv_close = 2131362553;

    public static final int mbridge_vec_iv_icon = 2131362554;

    public static final int mbridge_vec_tv_desc = 2131362555;

    public static final int mbridge_vec_tv_title = 2131362556;

    public static final int mbridge_vfpv = 2131362557;

    public static final int mbridge_vfpv_fl = 2131362558;

    /**
     * The six mbridge_video_common_alertview_ fields run 2131362559 to 2131362564 in one unbroken
     * stretch.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131362559;

    public static final int mbridge_video_common_alertview_confirm_button = 2131362560;

    public static final int mbridge_video_common_alertview_contentview = 2131362561;

    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362562;

    public static final int mbridge_video_common_alertview_private_action_button = 2131362563;

    public static final int mbridge_video_common_alertview_titleview = 2131362564;

    public static final int mbridge_video_progress_bar = 2131362565;

    public static final int mbridge_video_templete_container = 2131362566;

    public static final int mbridge_video_templete_progressbar = 2131362567;

    public static final int mbridge_video_templete_videoview = 2131362568;

    public static final int mbridge_video_templete_webview_parent = 2131362569;

    public static final int mbridge_videoview_bg = 2131362570;

    public static final int mbridge_view_cover = 2131362571;

    public static final int mbridge_viewgroup_ctaroot = 2131362572;

    public static final int mbridge_windwv_close = 2131362573;

    /**
     * Closes the mbridge_ block at 2131362574; numbers from 2131362575 to 2131362634, just below
     * viewIdI, are used by no literal in this class.
     */
    public static final int mbridge_windwv_content_rl = 2131362574;

    // Ids of the wallpaper module's views, menu items and nav graph, from its resources.
    public static final int openButton = R.id.openButton;

    /**
     * Like the other fields from here on, this copies a value from R rather than holding a
     * literal; R needs no import because it lives in this package, and its numbers are set there,
     * not here.
     */
    public static final int wallpaperDetailAction = R.id.wallpaperDetailAction;

    public static final int favouritesMenuItem = R.id.favouritesMenuItem;

    /**
     * Field and resource names differ: this holds R.id.homeFragment, so the resource to look for
     * is homeFragment, not wallpaperHomeDestination.
     */
    public static final int wallpaperHomeDestination = R.id.homeFragment;

    public static final int itemRoot = R.id.itemRoot;

    public static final int wallpaperImage = R.id.wallpaperImage;

    public static final int favoriteButton = R.id.favoriteButton;

    /**
     * A different R field from favouritesMenuItem above despite the close name, and favoriteButton
     * uses yet another spelling; each reads its own R.id entry.
     */
    public static final int favouritesItem = R.id.favouritesItem;

    /**
     * Like wallpaperHomeDestination, its name differs from its source: it holds
     * R.id.pixabayHomeFragment.
     */
    public static final int categoriesDestination = R.id.pixabayHomeFragment;
}
