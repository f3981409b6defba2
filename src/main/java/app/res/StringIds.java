/*
 * Holds integer string identifiers as static constants: seven are set at class initialization and
 * read at run time, and 22 literal mbridge constants are inlined by javac into the classes that
 * read them.
 */
package app.res;

public final class StringIds {

    /**
     * Blank finals, each set once in the static block. They cannot be switch case labels because
     * they are not constant expressions.
     */
    public static final int stringId7f1300c8;
    public static final int stringId7f1300cc;
    public static final int stringId7f1300d4;
    public static final int stringId7f1300d5;
    public static final int stringId7f1300db;
    public static final int stringId7f130118;
    public static final int stringId7f130271;

    /**
     * The 22 values run from 2132017606 to 2132017627, one apart in declaration order. Changing
     * one requires recompiling every class that reads it, since those classes hold a copied value.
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

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Values ascend in declaration order from 2132017352 to 2132017777. The last is above the
        // mbridge range and the other six are below it, so no two fields in this class share a
        // value.
        stringId7f1300c8 = 2132017352;
        stringId7f1300cc = 2132017356;
        stringId7f1300d4 = 2132017364;
        stringId7f1300d5 = 2132017365;
        stringId7f1300db = 2132017371;
        stringId7f130118 = 2132017432;
        stringId7f130271 = 2132017777;
    }
}
