/*
 * Gathers int view, menu item and navigation destination IDs as static constants on a final class.
 * They serve findViewById, menu handling and navigation calls. Most are integer literals fixed at
 * their written values. The last block instead reads generated R.id fields, which follow the
 * build's assignment and fail to compile if the resource disappears. A literal with no matching
 * view makes findViewById return null rather than throw, so a wrong number shows up only where the
 * result is first used. Within each group the literals ascend, and the unnamed ones straddle the
 * mbridge_ block without landing inside it.
 */
package app.gif;

/**
 * View IDs extracted from layout resources.
 * Use these IDs to findViewById().
 */
public final class ViewIds {

    /**
     * viewIdA and viewIdB are consecutive (2131361869, 2131361870) and are the two lowest values
     * in the file.
     */
    public static final int viewIdA = 2131361869;

    public static final int viewIdB = 2131361870;

    /**
     * viewIdC and viewIdD are another consecutive pair, 2131362006 and 2131362007. Adjacent values
     * do not tell which layout holds each view.
     */
    public static final int viewIdC = 2131362006;

    public static final int viewIdD = 2131362007;

    /**
     * viewIdE, at 2131362190, stands alone, 26 below viewIdF.
     */
    public static final int viewIdE = 2131362190;

    /**
     * viewIdF, viewIdG and viewIdH run 2131362216 to 2131362218 without gaps.
     */
    public static final int viewIdF = 2131362216;

    public static final int viewIdG = 2131362217;

    public static final int viewIdH = 2131362218;

    /**
     * viewIdI and viewIdJ are two apart (2131362267, 2131362269), so the value between them
     * belongs to no field in this class.
     */
    public static final int viewIdI = 2131362267;

    public static final int viewIdJ = 2131362269;

    /**
     * viewIdK, at 2131362361, is the last unnamed literal below the mbridge_ range. That range
     * starts at 2131362421, 60 higher.
     */
    public static final int viewIdK = 2131362361;

    /**
     * viewIdL, at 2131362626, is the first unnamed literal above the mbridge_ range, whose top is
     * 2131362574; the gap is 52.
     */
    public static final int viewIdL = 2131362626;

    /**
     * Comparing a view's getId() with == against a literal like this matches only if the number
     * equals the ID that view received from the built resources.
     */
    public static final int viewIdM = 2131362633;

    /**
     * viewIdN is 64 above viewIdM (2131362697 - 2131362633).
     */
    public static final int viewIdN = 2131362697;

    /**
     * viewIdO is 13 above viewIdN (2131362710 - 2131362697).
     */
    public static final int viewIdO = 2131362710;

    /**
     * viewIdP is 28 above viewIdO (2131362738 - 2131362710).
     */
    public static final int viewIdP = 2131362738;

    /**
     * viewIdQ jumps 145 above viewIdP (2131362883 - 2131362738), the widest gap among viewIdL to
     * viewIdW.
     */
    public static final int viewIdQ = 2131362883;

    /**
     * viewIdR is 6 above viewIdQ (2131362889 - 2131362883).
     */
    public static final int viewIdR = 2131362889;

    /**
     * viewIdS through viewIdV are close together: 2131362894, 2131362896, 2131362901, 2131362906,
     * steps of 2, 5 and 5.
     */
    public static final int viewIdS = 2131362894;

    public static final int viewIdT = 2131362896;

    public static final int viewIdU = 2131362901;

    public static final int viewIdV = 2131362906;

    /**
     * viewIdW, at 2131362946, is the highest literal in the file, 40 above viewIdV.
     */
    public static final int viewIdW = 2131362946;

    //  Mintegral SDK Views 

    // mbridge_animation_click_view
    public static final int mbridge_animation_click_view = 2131362421;

    // mbridge_bottom_finger_bg
    public static final int mbridge_bottom_finger_bg = 2131362422;

    // mbridge_bottom_icon_iv
    public static final int mbridge_bottom_icon_iv = 2131362423;

    // mbridge_bottom_item_rl
    public static final int mbridge_bottom_item_rl = 2131362424;

    // mbridge_bottom_iv
    public static final int mbridge_bottom_iv = 2131362425;

    // mbridge_bottom_play_bg
    public static final int mbridge_bottom_play_bg = 2131362426;

    // mbridge_bottom_ration
    public static final int mbridge_bottom_ration = 2131362427;

    // mbridge_bottom_title_tv
    public static final int mbridge_bottom_title_tv = 2131362428;

    // mbridge_bt_container
    public static final int mbridge_bt_container = 2131362429;

    // mbridge_bt_container_root
    public static final int mbridge_bt_container_root = 2131362430;

    // mbridge_center_view
    public static final int mbridge_center_view = 2131362431;

    // mbridge_choice_frl
    public static final int mbridge_choice_frl = 2131362432;

    // mbridge_choice_one_countdown_tv
    public static final int mbridge_choice_one_countdown_tv = 2131362433;

    // mbridge_cta_layout
    public static final int mbridge_cta_layout = 2131362434;

    // mbridge_ec_layout_center
    public static final int mbridge_ec_layout_center = 2131362435;

    // mbridge_ec_layout_top
    public static final int mbridge_ec_layout_top = 2131362436;

    // mbridge_full_animation_content
    public static final int mbridge_full_animation_content = 2131362437;

    // mbridge_full_animation_player
    public static final int mbridge_full_animation_player = 2131362438;

    // mbridge_full_iv_close
    public static final int mbridge_full_iv_close = 2131362439;

    // mbridge_full_pb_loading
    public static final int mbridge_full_pb_loading = 2131362440;

    // mbridge_full_player_parent
    public static final int mbridge_full_player_parent = 2131362441;

    // mbridge_full_rl_close
    public static final int mbridge_full_rl_close = 2131362442;

    // mbridge_full_rl_playcontainer
    public static final int mbridge_full_rl_playcontainer = 2131362443;

    // mbridge_full_tv_display_content
    public static final int mbridge_full_tv_display_content = 2131362444;

    // mbridge_full_tv_display_description
    public static final int mbridge_full_tv_display_description = 2131362445;

    // mbridge_full_tv_display_icon
    public static final int mbridge_full_tv_display_icon = 2131362446;

    // mbridge_full_tv_display_title
    public static final int mbridge_full_tv_display_title = 2131362447;

    // mbridge_full_tv_feeds_star
    public static final int mbridge_full_tv_feeds_star = 2131362448;

    // mbridge_full_tv_install
    public static final int mbridge_full_tv_install = 2131362449;

    // mbridge_interstitial_pb
    public static final int mbridge_interstitial_pb = 2131362450;

    // mbridge_iv_adbanner
    public static final int mbridge_iv_adbanner = 2131362451;

    // mbridge_iv_adbanner_bg
    public static final int mbridge_iv_adbanner_bg = 2131362452;

    // mbridge_iv_appicon
    public static final int mbridge_iv_appicon = 2131362453;

    // mbridge_iv_close
    public static final int mbridge_iv_close = 2131362454;

    // mbridge_iv_flag
    public static final int mbridge_iv_flag = 2131362455;

    // mbridge_iv_icon
    public static final int mbridge_iv_icon = 2131362456;

    // mbridge_iv_iconbg
    public static final int mbridge_iv_iconbg = 2131362457;

    // mbridge_iv_link
    public static final int mbridge_iv_link = 2131362458;

    // mbridge_iv_logo
    public static final int mbridge_iv_logo = 2131362459;

    // mbridge_iv_pause
    public static final int mbridge_iv_pause = 2131362460;

    // mbridge_iv_play
    public static final int mbridge_iv_play = 2131362461;

    // mbridge_iv_playend_pic
    public static final int mbridge_iv_playend_pic = 2131362462;

    // mbridge_iv_sound
    public static final int mbridge_iv_sound = 2131362463;

    // mbridge_iv_sound_animation
    public static final int mbridge_iv_sound_animation = 2131362464;

    // mbridge_iv_vastclose
    public static final int mbridge_iv_vastclose = 2131362465;

    // mbridge_iv_vastok
    public static final int mbridge_iv_vastok = 2131362466;

    // mbridge_layout_bottomLayout
    public static final int mbridge_layout_bottomLayout = 2131362467;

    // mbridge_ll_loading
    public static final int mbridge_ll_loading = 2131362468;

    // mbridge_ll_playerview_container
    public static final int mbridge_ll_playerview_container = 2131362469;

    // mbridge_lv_desc_tv
    public static final int mbridge_lv_desc_tv = 2131362470;

    // mbridge_lv_icon_iv
    public static final int mbridge_lv_icon_iv = 2131362471;

    // mbridge_lv_item_rl
    public static final int mbridge_lv_item_rl = 2131362472;

    // mbridge_lv_iv
    public static final int mbridge_lv_iv = 2131362473;

    // mbridge_lv_iv_bg
    public static final int mbridge_lv_iv_bg = 2131362474;

    // mbridge_lv_iv_burl
    public static final int mbridge_lv_iv_burl = 2131362475;

    // mbridge_lv_iv_cover
    public static final int mbridge_lv_iv_cover = 2131362476;

    // mbridge_lv_sv_starlevel
    public static final int mbridge_lv_sv_starlevel = 2131362477;

    // mbridge_lv_title_tv
    public static final int mbridge_lv_title_tv = 2131362478;

    // mbridge_lv_tv_install
    public static final int mbridge_lv_tv_install = 2131362479;

    // mbridge_more_offer_ll_item
    public static final int mbridge_more_offer_ll_item = 2131362480;

    // mbridge_moreoffer_hls
    public static final int mbridge_moreoffer_hls = 2131362481;

    // mbridge_my_big_img
    public static final int mbridge_my_big_img = 2131362482;

    // mbridge_native_ec_controller
    public static final int mbridge_native_ec_controller = 2131362483;

    // mbridge_native_ec_layer_layout
    public static final int mbridge_native_ec_layer_layout = 2131362484;

    // mbridge_native_ec_layout
    public static final int mbridge_native_ec_layout = 2131362485;

    // mbridge_native_endcard_feed_btn
    public static final int mbridge_native_endcard_feed_btn = 2131362486;

    // mbridge_native_order_camp_controller
    public static final int mbridge_native_order_camp_controller = 2131362487;

    // mbridge_native_order_camp_feed_btn
    public static final int mbridge_native_order_camp_feed_btn = 2131362488;

    // mbridge_native_pb
    public static final int mbridge_native_pb = 2131362489;

    // mbridge_native_rl_root
    public static final int mbridge_native_rl_root = 2131362490;

    // mbridge_nativex_webview_layout
    public static final int mbridge_nativex_webview_layout = 2131362491;

    // mbridge_nativex_webview_layout_webview
    public static final int mbridge_nativex_webview_layout_webview = 2131362492;

    // mbridge_order_view_h_lv
    public static final int mbridge_order_view_h_lv = 2131362493;

    // mbridge_order_view_iv_close
    public static final int mbridge_order_view_iv_close = 2131362494;

    // mbridge_order_view_lv
    public static final int mbridge_order_view_lv = 2131362495;

    // mbridge_order_viewed_tv
    public static final int mbridge_order_viewed_tv = 2131362496;

    // mbridge_playercommon_ll_loading
    public static final int mbridge_playercommon_ll_loading = 2131362497;

    // mbridge_playercommon_ll_sur_container
    public static final int mbridge_playercommon_ll_sur_container = 2131362498;

    // mbridge_playercommon_rl_root
    public static final int mbridge_playercommon_rl_root = 2131362499;

    // mbridge_progress
    public static final int mbridge_progress = 2131362500;

    // mbridge_progressBar
    public static final int mbridge_progressBar = 2131362501;

    // mbridge_progressBar1
    public static final int mbridge_progressBar1 = 2131362502;

    // mbridge_reward_bottom_widget
    public static final int mbridge_reward_bottom_widget = 2131362503;

    // mbridge_reward_choice_one_like_iv
    public static final int mbridge_reward_choice_one_like_iv = 2131362504;

    // mbridge_reward_click_tv
    public static final int mbridge_reward_click_tv = 2131362505;

    // mbridge_reward_cta_layout
    public static final int mbridge_reward_cta_layout = 2131362506;

    // mbridge_reward_desc_tv
    public static final int mbridge_reward_desc_tv = 2131362507;

    // mbridge_reward_end_card_item_iv
    public static final int mbridge_reward_end_card_item_iv = 2131362508;

    // mbridge_reward_end_card_item_title_tv
    public static final int mbridge_reward_end_card_item_title_tv = 2131362509;

    // mbridge_reward_end_card_like_tv
    public static final int mbridge_reward_end_card_like_tv = 2131362510;

    // mbridge_reward_end_card_more_offer_rl
    public static final int mbridge_reward_end_card_more_offer_rl = 2131362511;

    // mbridge_reward_end_card_offer_title_rl
    public static final int mbridge_reward_end_card_offer_title_rl = 2131362512;

    // mbridge_reward_icon_riv
    public static final int mbridge_reward_icon_riv = 2131362513;

    // mbridge_reward_logo_iv
    public static final int mbridge_reward_logo_iv = 2131362514;

    // mbridge_reward_popview
    public static final int mbridge_reward_popview = 2131362515;

    // mbridge_reward_root_container
    public static final int mbridge_reward_root_container = 2131362516;

    // mbridge_reward_segment_progressbar
    public static final int mbridge_reward_segment_progressbar = 2131362517;

    // mbridge_reward_stars_mllv
    public static final int mbridge_reward_stars_mllv = 2131362518;

    // mbridge_reward_title_tv
    public static final int mbridge_reward_title_tv = 2131362519;

    // mbridge_rl_content
    public static final int mbridge_rl_content = 2131362520;

    // mbridge_rl_mediaview_root
    public static final int mbridge_rl_mediaview_root = 2131362521;

    // mbridge_rl_playing_close
    public static final int mbridge_rl_playing_close = 2131362522;

    // mbridge_sound_switch
    public static final int mbridge_sound_switch = 2131362523;

    // mbridge_sv_starlevel
    public static final int mbridge_sv_starlevel = 2131362524;

    // mbridge_tag_icon
    public static final int mbridge_tag_icon = 2131362525;

    // mbridge_tag_title
    public static final int mbridge_tag_title = 2131362526;

    // mbridge_temp_container
    public static final int mbridge_temp_container = 2131362527;

    // mbridge_textView
    public static final int mbridge_textView = 2131362528;

    // mbridge_text_layout
    public static final int mbridge_text_layout = 2131362529;

    // mbridge_textureview
    public static final int mbridge_textureview = 2131362530;

    // mbridge_title_layout
    public static final int mbridge_title_layout = 2131362531;

    // mbridge_top_control
    public static final int mbridge_top_control = 2131362532;

    // mbridge_top_finger_bg
    public static final int mbridge_top_finger_bg = 2131362533;

    // mbridge_top_icon_iv
    public static final int mbridge_top_icon_iv = 2131362534;

    // mbridge_top_item_rl
    public static final int mbridge_top_item_rl = 2131362535;

    // mbridge_top_iv
    public static final int mbridge_top_iv = 2131362536;

    // mbridge_top_play_bg
    public static final int mbridge_top_play_bg = 2131362537;

    // mbridge_top_ration
    public static final int mbridge_top_ration = 2131362538;

    // mbridge_top_title_tv
    public static final int mbridge_top_title_tv = 2131362539;

    // mbridge_tv_appdesc
    public static final int mbridge_tv_appdesc = 2131362540;

    // mbridge_tv_apptitle
    public static final int mbridge_tv_apptitle = 2131362541;

    // mbridge_tv_count
    public static final int mbridge_tv_count = 2131362542;

    // mbridge_tv_cta
    public static final int mbridge_tv_cta = 2131362543;

    // mbridge_tv_desc
    public static final int mbridge_tv_desc = 2131362544;

    // mbridge_tv_install
    public static final int mbridge_tv_install = 2131362545;

    // mbridge_tv_number
    public static final int mbridge_tv_number = 2131362546;

    // mbridge_tv_number_layout
    public static final int mbridge_tv_number_layout = 2131362547;

    // mbridge_tv_reward_status
    public static final int mbridge_tv_reward_status = 2131362548;

    // mbridge_tv_title
    public static final int mbridge_tv_title = 2131362549;

    // mbridge_tv_vasttag
    public static final int mbridge_tv_vasttag = 2131362550;

    // mbridge_tv_vasttitle
    public static final int mbridge_tv_vasttitle = 2131362551;

    // mbridge_vec_btn
    public static final int mbridge_vec_btn = 2131362552;

    // mbridge_vec_iv_close
    public static final int mbridge_vec_iv_close = 2131362553;

    // mbridge_vec_iv_icon
    public static final int mbridge_vec_iv_icon = 2131362554;

    // mbridge_vec_tv_desc
    public static final int mbridge_vec_tv_desc = 2131362555;

    // mbridge_vec_tv_title
    public static final int mbridge_vec_tv_title = 2131362556;

    // mbridge_vfpv
    public static final int mbridge_vfpv = 2131362557;

    // mbridge_vfpv_fl
    public static final int mbridge_vfpv_fl = 2131362558;

    // mbridge_video_common_alertview_cancel_button
    public static final int mbridge_video_common_alertview_cancel_button = 2131362559;

    // mbridge_video_common_alertview_confirm_button
    public static final int mbridge_video_common_alertview_confirm_button = 2131362560;

    // mbridge_video_common_alertview_contentview
    public static final int mbridge_video_common_alertview_contentview = 2131362561;

    // mbridge_video_common_alertview_contentview_scrollview
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362562;

    // mbridge_video_common_alertview_private_action_button
    public static final int mbridge_video_common_alertview_private_action_button = 2131362563;

    // mbridge_video_common_alertview_titleview
    public static final int mbridge_video_common_alertview_titleview = 2131362564;

    // mbridge_video_progress_bar
    public static final int mbridge_video_progress_bar = 2131362565;

    // mbridge_video_templete_container
    public static final int mbridge_video_templete_container = 2131362566;

    // mbridge_video_templete_progressbar
    public static final int mbridge_video_templete_progressbar = 2131362567;

    // mbridge_video_templete_videoview
    public static final int mbridge_video_templete_videoview = 2131362568;

    // mbridge_video_templete_webview_parent
    public static final int mbridge_video_templete_webview_parent = 2131362569;

    // mbridge_videoview_bg
    public static final int mbridge_videoview_bg = 2131362570;

    // mbridge_view_cover
    public static final int mbridge_view_cover = 2131362571;

    // mbridge_viewgroup_ctaroot
    public static final int mbridge_viewgroup_ctaroot = 2131362572;

    // mbridge_windwv_close
    public static final int mbridge_windwv_close = 2131362573;

    // mbridge_windwv_content_rl
    public static final int mbridge_windwv_content_rl = 2131362574;

    // The GIF module's views, menu item and nav graph, from its resources.
    public static final int navHostFragment = R.id.navHostFragment;

    /**
     * Holds R.id.favoriteMenuItem, the value MenuItem.getItemId() returns for the menu item
     * declared with that id, so an options-menu handler can match on it.
     */
    public static final int favoriteMenuItem = R.id.favoriteMenuItem;

    /**
     * The field name differs from the resource: gifListDestination reads R.id.gifListFragment.
     * Search for gifListFragment in the navigation graph, not for the field name.
     */
    public static final int gifListDestination = R.id.gifListFragment;

    /**
     * favoriteDestination reads R.id.gifFavouriteFragment, with the British spelling in the
     * resource and the American one in the field. A search for either spelling alone misses the
     * other.
     */
    public static final int favoriteDestination = R.id.gifFavouriteFragment;

    /**
     * findViewById with loadingMessage finds a view only in a view tree inflated from a layout
     * that declares that id; elsewhere it returns null.
     */
    public static final int loadingMessage = R.id.loadingMessage;
}
