/*
 * Holds integer identifiers for color resources as public static fields that other code passes
 * wherever a color id is expected. Two kinds of field live side by side: twelve blank finals that
 * the static initializer sets once, and fifty-six mbridge-prefixed fields with literal
 * initializers. The compiler copies the literal fields into callers as compile-time constants. The
 * blank finals are read from this class at run time, which makes the JVM initialize it on first
 * access.
 */
package app.resid;

/**
 * The class is final and declares no methods, so its fields are its only content and it cannot be
 * subclassed.
 */
public final class ColorIds {

    /**
     * These twelve fields have no initializer, so they are not constant variables. They cannot
     * serve as switch case labels, and a value changed in the static block reaches callers without
     * recompiling them. Java requires each one to be assigned exactly once by the end of the
     * static initializer, or the class does not compile.
     */
    public static final int colorBackground;
    public static final int colorSurface;
    public static final int colorText;
    public static final int colorDivider;
    public static final int colorAccent;
    public static final int colorPrimary;
    public static final int colorSecondary;
    public static final int colorHighlight;
    public static final int colorBorder;
    public static final int colorShadow;
    public static final int colorHint;
    public static final int colorOverlay;
    /**
     * The mbridge values run from 2131100410 to 2131100465 without gaps, each one greater than the
     * field above it. Because they are literal constants, they are inlined into every caller, so
     * editing one here leaves already compiled callers holding the old number until they are
     * rebuilt.
     */
    public static final int mbridge_black = 2131100410;
    public static final int mbridge_black_66 = 2131100411;
    public static final int mbridge_black_alpha_50 = 2131100412;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100413;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100414;
    public static final int mbridge_color_999999 = 2131100415;
    public static final int mbridge_color_cc000000 = 2131100416;
    public static final int mbridge_common_white = 2131100417;
    public static final int mbridge_cpb_blue = 2131100418;
    public static final int mbridge_cpb_blue_dark = 2131100419;
    public static final int mbridge_cpb_green = 2131100420;
    public static final int mbridge_cpb_green_dark = 2131100421;
    public static final int mbridge_cpb_grey = 2131100422;
    public static final int mbridge_cpb_red = 2131100423;
    public static final int mbridge_cpb_red_dark = 2131100424;
    public static final int mbridge_cpb_white = 2131100425;
    public static final int mbridge_dd_grey = 2131100426;
    public static final int mbridge_ee_grey = 2131100427;
    public static final int mbridge_more_offer_list_bg = 2131100428;
    public static final int mbridge_nativex_cta_txt_nor = 2131100429;
    public static final int mbridge_nativex_cta_txt_pre = 2131100430;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131100431;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131100432;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131100433;
    public static final int mbridge_nativex_sound_bg = 2131100434;
    public static final int mbridge_purple_200 = 2131100435;
    public static final int mbridge_purple_500 = 2131100436;
    public static final int mbridge_purple_700 = 2131100437;
    public static final int mbridge_reward_black = 2131100438;
    public static final int mbridge_reward_cta_bg = 2131100439;
    public static final int mbridge_reward_desc_textcolor = 2131100440;
    public static final int mbridge_reward_endcard_hor_bg = 2131100441;
    public static final int mbridge_reward_endcard_land_bg = 2131100442;
    public static final int mbridge_reward_endcard_line_bg = 2131100443;
    public static final int mbridge_reward_endcard_vast_bg = 2131100444;
    public static final int mbridge_reward_kiloo_background = 2131100445;
    public static final int mbridge_reward_layer_text_bg = 2131100446;
    public static final int mbridge_reward_minicard_bg = 2131100447;
    public static final int mbridge_reward_six_black_transparent = 2131100448;
    public static final int mbridge_reward_six_black_transparent1 = 2131100449;
    public static final int mbridge_reward_six_black_transparent2 = 2131100450;
    public static final int mbridge_reward_title_textcolor = 2131100451;
    public static final int mbridge_reward_white = 2131100452;
    public static final int mbridge_teal_200 = 2131100453;
    public static final int mbridge_teal_700 = 2131100454;
    public static final int mbridge_video_common_alertview_bg = 2131100455;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100456;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100457;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100458;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100459;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100460;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100461;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131100462;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100463;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131100464;
    public static final int mbridge_white = 2131100465;

    static {
        // The values set here range from 2131099727 to 2131100625, and none falls inside the
        // mbridge run of 2131100410 to 2131100465. colorDivider's 2131099832 is the highest one
        // below that run, and colorAccent's 2131100525 is the lowest one above it, so no color id
        // assigned here equals an mbridge one.
        colorBackground = 2131099727;
        colorSurface = 2131099730;
        colorText = 2131099738;
        colorDivider = 2131099832;
        colorAccent = 2131100525;
        colorPrimary = 2131100539;
        colorSecondary = 2131100540;
        colorHighlight = 2131100549;
        colorBorder = 2131100619;
        colorShadow = 2131100621;
        colorHint = 2131100624;
        colorOverlay = 2131100625;
    }
}
