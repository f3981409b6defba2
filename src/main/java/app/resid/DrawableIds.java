/*
 * Maps drawable resources to integer identifiers exposed as public static final fields. Thirty-one
 * icon fields are blank finals filled in by the static initializer, one hundred thirty-three
 * mbridge-prefixed fields carry literal values, and two favorite-icon fields copy their values
 * from fields of R.drawable. The compiler inlines the literal fields into callers at compile time.
 * The blank finals are fetched from this class at run time, after the JVM has run its static
 * initializer on first access.
 */
package app.resid;

/**
 * Final and without methods, the class only carries values and cannot be subclassed.
 */
public final class DrawableIds {

    /**
     * These eighteen fields, and the thirteen declared after the mbridge run, are blank finals
     * assigned only in the static block. Being non-constant, none of them can appear as a switch
     * case label. Each must receive exactly one assignment there; leaving one out or assigning it
     * twice is a compile error.
     */
    public static final int iconLarge;
    public static final int iconLargeAlt;
    public static final int iconMedium;
    public static final int iconSmall;
    public static final int iconMini;
    public static final int iconAlpha;
    public static final int iconBeta;
    public static final int iconGamma;
    public static final int iconDelta;
    public static final int iconEpsilon;
    public static final int iconZeta;
    public static final int iconEta;
    public static final int iconTheta;
    public static final int iconIota;
    public static final int iconKappa;
    public static final int iconLambda;
    public static final int iconMu;
    public static final int iconNu;
    /**
     * The mbridge values are consecutive from 2131231251 to 2131231383, one per field in
     * declaration order, with each value exactly one more than the field above it. As literal
     * constants they are copied into callers when those callers are compiled, so a changed value
     * here only reaches code that is rebuilt.
     */
    public static final int mbridge_banner_close = 2131231251;
    public static final int mbridge_bottom_media_control = 2131231252;
    public static final int mbridge_cm_alertview_bg = 2131231253;
    public static final int mbridge_cm_alertview_cancel_bg = 2131231254;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231255;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231256;
    public static final int mbridge_cm_alertview_confirm_bg = 2131231257;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231258;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231259;
    public static final int mbridge_cm_backward = 2131231260;
    public static final int mbridge_cm_backward_disabled = 2131231261;
    public static final int mbridge_cm_backward_nor = 2131231262;
    public static final int mbridge_cm_backward_selected = 2131231263;
    public static final int mbridge_cm_btn_shake = 2131231264;
    public static final int mbridge_cm_circle_50black = 2131231265;
    public static final int mbridge_cm_end_animation = 2131231266;
    public static final int mbridge_cm_exits = 2131231267;
    public static final int mbridge_cm_exits_nor = 2131231268;
    public static final int mbridge_cm_exits_selected = 2131231269;
    public static final int mbridge_cm_feedback_btn_bg = 2131231270;
    public static final int mbridge_cm_feedback_choice_btn_bg = 2131231271;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231272;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231273;
    public static final int mbridge_cm_feedback_dialog_view_bg = 2131231274;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231275;
    public static final int mbridge_cm_forward = 2131231276;
    public static final int mbridge_cm_forward_disabled = 2131231277;
    public static final int mbridge_cm_forward_nor = 2131231278;
    public static final int mbridge_cm_forward_selected = 2131231279;
    public static final int mbridge_cm_head = 2131231280;
    public static final int mbridge_cm_highlight = 2131231281;
    public static final int mbridge_cm_progress = 2131231282;
    public static final int mbridge_cm_progress_drawable = 2131231283;
    public static final int mbridge_cm_progress_icon = 2131231284;
    public static final int mbridge_cm_refresh = 2131231285;
    public static final int mbridge_cm_refresh_nor = 2131231286;
    public static final int mbridge_cm_refresh_selected = 2131231287;
    public static final int mbridge_cm_tail = 2131231288;
    public static final int mbridge_demo_star_nor = 2131231289;
    public static final int mbridge_demo_star_sel = 2131231290;
    public static final int mbridge_download_message_dialog_star_sel = 2131231291;
    public static final int mbridge_download_message_dilaog_star_nor = 2131231292;
    public static final int mbridge_finger_media_control = 2131231293;
    public static final int mbridge_icon_click_circle = 2131231294;
    public static final int mbridge_icon_click_hand = 2131231295;
    public static final int mbridge_icon_play_bg = 2131231296;
    public static final int mbridge_native_bg_loading_camera = 2131231297;
    public static final int mbridge_nativex_close = 2131231298;
    public static final int mbridge_nativex_cta_land_nor = 2131231299;
    public static final int mbridge_nativex_cta_land_pre = 2131231300;
    public static final int mbridge_nativex_cta_por_nor = 2131231301;
    public static final int mbridge_nativex_cta_por_pre = 2131231302;
    public static final int mbridge_nativex_full_land_close = 2131231303;
    public static final int mbridge_nativex_full_protial_close = 2131231304;
    public static final int mbridge_nativex_fullview_background = 2131231305;
    public static final int mbridge_nativex_pause = 2131231306;
    public static final int mbridge_nativex_play = 2131231307;
    public static final int mbridge_nativex_play_bg = 2131231308;
    public static final int mbridge_nativex_play_progress = 2131231309;
    public static final int mbridge_nativex_sound1 = 2131231310;
    public static final int mbridge_nativex_sound2 = 2131231311;
    public static final int mbridge_nativex_sound3 = 2131231312;
    public static final int mbridge_nativex_sound4 = 2131231313;
    public static final int mbridge_nativex_sound5 = 2131231314;
    public static final int mbridge_nativex_sound6 = 2131231315;
    public static final int mbridge_nativex_sound7 = 2131231316;
    public static final int mbridge_nativex_sound8 = 2131231317;
    public static final int mbridge_nativex_sound_animation = 2131231318;
    public static final int mbridge_nativex_sound_bg = 2131231319;
    public static final int mbridge_nativex_sound_close = 2131231320;
    public static final int mbridge_nativex_sound_open = 2131231321;
    public static final int mbridge_order_layout_list_bg = 2131231322;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231323;
    public static final int mbridge_reward_close = 2131231324;
    public static final int mbridge_reward_close_ec = 2131231325;
    public static final int mbridge_reward_end_close_shape_oval = 2131231326;
    public static final int mbridge_reward_end_land_shape = 2131231327;
    public static final int mbridge_reward_end_pager_logo = 2131231328;
    public static final int mbridge_reward_end_shape_oval = 2131231329;
    public static final int mbridge_reward_flag_cn = 2131231330;
    public static final int mbridge_reward_flag_en = 2131231331;
    public static final int mbridge_reward_more_offer_default_bg = 2131231332;
    public static final int mbridge_reward_notice = 2131231333;
    public static final int mbridge_reward_popview_close = 2131231334;
    public static final int mbridge_reward_shape_choice = 2131231335;
    public static final int mbridge_reward_shape_choice_rl = 2131231336;
    public static final int mbridge_reward_shape_end_pager = 2131231337;
    public static final int mbridge_reward_shape_mf_selector = 2131231338;
    public static final int mbridge_reward_shape_mof_like_normal = 2131231339;
    public static final int mbridge_reward_shape_mof_like_pressed = 2131231340;
    public static final int mbridge_reward_shape_order = 2131231341;
    public static final int mbridge_reward_shape_order_history = 2131231342;
    public static final int mbridge_reward_shape_progress = 2131231343;
    public static final int mbridge_reward_shape_videoend_buttonbg = 2131231344;
    public static final int mbridge_reward_sound_close = 2131231345;
    public static final int mbridge_reward_sound_open = 2131231346;
    public static final int mbridge_reward_two_title_arabia_land = 2131231347;
    public static final int mbridge_reward_two_title_arabia_por = 2131231348;
    public static final int mbridge_reward_two_title_en_land = 2131231349;
    public static final int mbridge_reward_two_title_en_por = 2131231350;
    public static final int mbridge_reward_two_title_france_land = 2131231351;
    public static final int mbridge_reward_two_title_france_por = 2131231352;
    public static final int mbridge_reward_two_title_germany_land = 2131231353;
    public static final int mbridge_reward_two_title_germany_por = 2131231354;
    public static final int mbridge_reward_two_title_japan_land = 2131231355;
    public static final int mbridge_reward_two_title_japan_por = 2131231356;
    public static final int mbridge_reward_two_title_korea_land = 2131231357;
    public static final int mbridge_reward_two_title_korea_por = 2131231358;
    public static final int mbridge_reward_two_title_russian_land = 2131231359;
    public static final int mbridge_reward_two_title_russian_por = 2131231360;
    public static final int mbridge_reward_two_title_zh = 2131231361;
    public static final int mbridge_reward_two_title_zh_trad = 2131231362;
    public static final int mbridge_reward_user = 2131231363;
    public static final int mbridge_reward_vast_end_close = 2131231364;
    public static final int mbridge_reward_vast_end_ok = 2131231365;
    public static final int mbridge_reward_video_icon = 2131231366;
    public static final int mbridge_reward_video_progress_bg = 2131231367;
    public static final int mbridge_reward_video_progressbar_bg = 2131231368;
    public static final int mbridge_reward_video_time_count_num_bg = 2131231369;
    public static final int mbridge_shape_btn = 2131231370;
    public static final int mbridge_shape_line = 2131231371;
    public static final int mbridge_shape_splash_corners_14 = 2131231372;
    public static final int mbridge_slide_hand = 2131231373;
    public static final int mbridge_slide_rightarrow = 2131231374;
    public static final int mbridge_splash_adchoice = 2131231375;
    public static final int mbridge_splash_button_bg_gray = 2131231376;
    public static final int mbridge_splash_button_bg_gray_55 = 2131231377;
    public static final int mbridge_splash_button_bg_green = 2131231378;
    public static final int mbridge_splash_close_bg = 2131231379;
    public static final int mbridge_splash_notice = 2131231380;
    public static final int mbridge_video_common_full_star = 2131231381;
    public static final int mbridge_video_common_full_while_star = 2131231382;
    public static final int mbridge_video_common_half_star = 2131231383;
    /**
     * Although these thirteen blank finals are declared after the mbridge run, they are assigned
     * in the same static block as the first eighteen, so their position in the field list has no
     * effect on their values.
     */
    public static final int iconPi;
    public static final int iconRho;
    public static final int iconSigma;
    public static final int iconTau;
    public static final int iconUpsilon;
    public static final int iconPhi;
    public static final int iconChi;
    public static final int iconPsi;
    public static final int iconOmega;
    public static final int iconStart;
    public static final int iconStop;
    public static final int iconOmicron;
    public static final int iconXi;

    /**
     * Unlike the other fields, these two take their values from fields of R.drawable, so they hold
     * whatever those fields hold when this class initializes. Whether callers inline them as
     * constants depends on whether those source fields are themselves constant variables. Their
     * initializers run in textual order before the static block below, and neither side reads the
     * other.
     */
    public static final int icFavoriteSelected = R.drawable.ic_favorite_selected;
    public static final int icFavoriteUnselected = R.drawable.ic_favorite_unselected;

    static {
        // The thirty-one assignments form three ascending runs plus two stragglers, and all
        // thirty-one values are distinct. iconLarge through iconMini climb from 2131231472 to
        // 2131231491, the highest icon values in the class, even though this run is assigned
        // first.
        iconLarge = 2131231472;
        iconLargeAlt = 2131231479;
        iconMedium = 2131231484;
        iconSmall = 2131231490;
        iconMini = 2131231491;
        // iconAlpha through iconNu climb from 2131230771, the smallest icon value, to 2131231143.
        // Some neighbours take adjacent numbers, for example iconGamma and iconDelta with
        // 2131231000 and 2131231001, and iconIota through iconMu with 2131231136 to 2131231139.
        iconAlpha = 2131230771;
        iconBeta = 2131230898;
        iconGamma = 2131231000;
        iconDelta = 2131231001;
        iconEpsilon = 2131231015;
        iconZeta = 2131231016;
        iconEta = 2131231042;
        iconTheta = 2131231051;
        iconIota = 2131231136;
        iconKappa = 2131231137;
        iconLambda = 2131231138;
        iconMu = 2131231139;
        iconNu = 2131231143;
        // iconPi through iconStop form the second ascending run, from 2131231171 to 2131231463.
        // Inside it, iconPhi at 2131231227 and iconChi at 2131231422 lie on either side of the
        // mbridge run of 2131231251 to 2131231383. Every icon value assigned in this block falls
        // outside that run, so no icon id equals an mbridge literal.
        iconPi = 2131231171;
        iconRho = 2131231177;
        iconSigma = 2131231195;
        iconTau = 2131231197;
        iconUpsilon = 2131231205;
        iconPhi = 2131231227;
        iconChi = 2131231422;
        iconPsi = 2131231430;
        iconOmega = 2131231453;
        // iconStart and iconStop receive the adjacent values 2131231462 and 2131231463.
        iconStart = 2131231462;
        iconStop = 2131231463;
        // iconOmicron and iconXi are assigned last and out of numeric order. Their values,
        // 2131231150 and 2131231146, fall between iconNu's 2131231143 and iconPi's 2131231171, and
        // iconXi holds the smaller number even though it comes second.
        iconOmicron = 2131231150;
        iconXi = 2131231146;
    }
}
