/*
 * Holds int string identifiers in two kinds of field. Twenty-two literal constants are compiled
 * into callers. Eight blank finals are assigned once in the static block and read from this class
 * at run time.
 */
package app.resources;

public final class StringIds {
    public static final int stringIdFirst;
    public static final int stringIdSecond;
    public static final int stringIdThird;
    public static final int stringIdFourth;
    public static final int stringIdFifth;
    public static final int stringIdSixth;
    public static final int stringIdSeventh;
    public static final int stringIdEighth;

    /**
     * The 22 literals from here run consecutively from 2132017606 to 2132017627, one per field in
     * declaration order, so no two of them share a value.
     */
    public static final int mbridge_cm_feedback_btn_text = 2132017606;
    public static final int mbridge_cm_feedback_dialog_close_close = 2132017607;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2132017608;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2132017609;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2132017610;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2132017611;
    public static final int mbridge_cm_feedback_dialog_content_other = 2132017612;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2132017613;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2132017614;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2132017615;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2132017616;
    public static final int mbridge_cm_feedback_dialog_title = 2132017617;
    public static final int mbridge_reward_appdesc = 2132017618;
    public static final int mbridge_reward_apptitle = 2132017619;
    public static final int mbridge_reward_clickable_cta_btntext = 2132017620;
    public static final int mbridge_reward_endcard_ad = 2132017621;
    public static final int mbridge_reward_endcard_vast_notice = 2132017622;
    public static final int mbridge_reward_heat_count_unit = 2132017623;
    public static final int mbridge_reward_install = 2132017624;
    public static final int mbridge_reward_video_view_reward_time_complete = 2132017625;
    public static final int mbridge_reward_video_view_reward_time_left = 2132017626;
    public static final int mbridge_reward_viewed_text_str = 2132017627;

    static {
        // The values assigned here rise with the ordinal in each name. The first five fall below
        // the literal run: stringIdFifth, 2132017547, is 59 under 2132017606. The last three lie
        // above it: stringIdSixth, 2132017814, is 187 over 2132017627. So no blank final repeats a
        // literal value. The assignments read no other field, so their order among themselves does
        // not matter.
        stringIdFirst = 2132017280;
        stringIdSecond = 2132017284;
        stringIdThird = 2132017348;
        stringIdFourth = 2132017365;
        stringIdFifth = 2132017547;
        stringIdSixth = 2132017814;
        stringIdSeventh = 2132017826;
        stringIdEighth = 2132017999;
    }
}
