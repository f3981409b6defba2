/*
 * Holds int string resource IDs for string lookups, mixing fixed integer literals with references
 * to generated R.string fields. The literals keep their written values whatever the build does.
 * savingGif, sharingGif and shareFailed instead follow R.string.saving_gif, sharing_gif and
 * share_failed as assigned. A literal that names no string in the packaged resources makes
 * getString throw Resources.NotFoundException.
 */
package app.gif;

/**
 * String resource IDs.
 * Use these with Context.getString(resId) to get string values.
 */
public final class StringIds {

    /**
     * stringIdA and stringIdB are adjacent values (2132017736 and 2132017737), both above the
     * mbridge_ string range, which ends at 2132017627.
     */
    public static final int stringIdA = 2132017736;
    public static final int stringIdB = 2132017737;
    /**
     * stringIdC stands apart at 2132017815, 78 above stringIdB. No field here is computed from
     * another, so each literal has to be checked on its own.
     */
    public static final int stringIdC = 2132017815;

    //  Mintegral SDK Strings 

    /** mbridge_cm_feedback_btn_text */
    public static final int mbridge_cm_feedback_btn_text = 2132017606;

    /** mbridge_cm_feedback_dialog_close_close */
    public static final int mbridge_cm_feedback_dialog_close_close = 2132017607;

    /** mbridge_cm_feedback_dialog_close_submit */
    public static final int mbridge_cm_feedback_dialog_close_submit = 2132017608;

    /** mbridge_cm_feedback_dialog_content_fraud */
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2132017609;

    /** mbridge_cm_feedback_dialog_content_misleading */
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2132017610;

    /** mbridge_cm_feedback_dialog_content_not_play */
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2132017611;

    /** mbridge_cm_feedback_dialog_content_other */
    public static final int mbridge_cm_feedback_dialog_content_other = 2132017612;

    /** mbridge_cm_feedback_dialog_content_por_violence */
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2132017613;

    /** mbridge_cm_feedback_dialog_content_sound_problems */
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2132017614;

    /** mbridge_cm_feedback_dialog_privacy_des */
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2132017615;

    /** mbridge_cm_feedback_dialog_submit_notice */
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2132017616;

    /** mbridge_cm_feedback_dialog_title */
    public static final int mbridge_cm_feedback_dialog_title = 2132017617;

    /** mbridge_reward_appdesc */
    public static final int mbridge_reward_appdesc = 2132017618;

    /** mbridge_reward_apptitle */
    public static final int mbridge_reward_apptitle = 2132017619;

    /** mbridge_reward_clickable_cta_btntext */
    public static final int mbridge_reward_clickable_cta_btntext = 2132017620;

    /** mbridge_reward_endcard_ad */
    public static final int mbridge_reward_endcard_ad = 2132017621;

    /** mbridge_reward_endcard_vast_notice */
    public static final int mbridge_reward_endcard_vast_notice = 2132017622;

    /** mbridge_reward_heat_count_unit */
    public static final int mbridge_reward_heat_count_unit = 2132017623;

    /** mbridge_reward_install */
    public static final int mbridge_reward_install = 2132017624;

    /** mbridge_reward_video_view_reward_time_complete */
    public static final int mbridge_reward_video_view_reward_time_complete = 2132017625;

    /** mbridge_reward_video_view_reward_time_left */
    public static final int mbridge_reward_video_view_reward_time_left = 2132017626;

    /** mbridge_reward_viewed_text_str */
    public static final int mbridge_reward_viewed_text_str = 2132017627;

    /**
     * savingGif reads R.string.saving_gif. A rename of that string resource must be matched here,
     * or compilation fails.
     */
    public static final int savingGif = R.string.saving_gif;

    public static final int sharingGif = R.string.sharing_gif;

    /**
     * Like savingGif and sharingGif, shareFailed is resolved from the generated R class, not
     * written as a number, so it cannot drift from the built resource table.
     */
    public static final int shareFailed = R.string.share_failed;
}
