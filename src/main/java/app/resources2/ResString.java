/*
 * Declares int constants named for text entries, with the mbridge_ fields taking the consecutive
 * values 2132017606 to 2132017627 and stringId standing apart; like the other classes in this
 * package it has only compile-time constants and no behaviour.
 */
package app.resources2;

public final class ResString {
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

    /**
     * stringId is 2132017748, 121 above the last mbridge_ value 2132017627, so it does not collide
     * with any other field in this class.
     */
    public static final int stringId = 2132017748;

}
