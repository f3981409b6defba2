/*
 * Gathers integer resource ids under one class so callers can refer to them without the module's
 * R. Each value becomes text only through a Context, so it must not be shown, compared or joined
 * as if it were text, which would give digits. Resource ids are assigned at build time, so only
 * the fields read from R.string are certain to match the current resource table. Every field is
 * public, static and final, and there is nothing to construct or call.
 */
package app.util.function;

/**
 * Holds string ids, not text. A caller resolves them through Context.getString, which returns the
 * text for the current locale. defaultString is a literal and does not follow R.string. The other
 * fields fail to compile if their R.string entry is removed.
 */
public final class StringRes {
    /**
     * mbridge_cm_feedback_btn_text sits on the same line as the literal. It is a separate
     * declaration copied from R.string.
     */
    public static final int defaultString = 2132017436;                                                                                          public static final int mbridge_cm_feedback_btn_text = R.string.mbridge_cm_feedback_btn_text;
    /**
     * The fields from here to mbridge_cm_feedback_dialog_title copy the cm_feedback ids one by
     * one. Each field name equals its R.string entry name, so renaming a resource means renaming
     * its field as well.
     */
    public static final int mbridge_cm_feedback_dialog_close_close = R.string.mbridge_cm_feedback_dialog_close_close;
    public static final int mbridge_cm_feedback_dialog_close_submit = R.string.mbridge_cm_feedback_dialog_close_submit;
    public static final int mbridge_cm_feedback_dialog_content_fraud = R.string.mbridge_cm_feedback_dialog_content_fraud;
    public static final int mbridge_cm_feedback_dialog_content_misleading = R.string.mbridge_cm_feedback_dialog_content_misleading;
    public static final int mbridge_cm_feedback_dialog_content_not_play = R.string.mbridge_cm_feedback_dialog_content_not_play;
    public static final int mbridge_cm_feedback_dialog_content_other = R.string.mbridge_cm_feedback_dialog_content_other;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = R.string.mbridge_cm_feedback_dialog_content_por_violence;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = R.string.mbridge_cm_feedback_dialog_content_sound_problems;
    public static final int mbridge_cm_feedback_dialog_privacy_des = R.string.mbridge_cm_feedback_dialog_privacy_des;
    public static final int mbridge_cm_feedback_dialog_submit_notice = R.string.mbridge_cm_feedback_dialog_submit_notice;
    public static final int mbridge_cm_feedback_dialog_title = R.string.mbridge_cm_feedback_dialog_title;
    /**
     * From here to the end are the reward ids, copied the same way and kept in their alphabetical
     * order.
     */
    public static final int mbridge_reward_appdesc = R.string.mbridge_reward_appdesc;
    public static final int mbridge_reward_apptitle = R.string.mbridge_reward_apptitle;
    public static final int mbridge_reward_clickable_cta_btntext = R.string.mbridge_reward_clickable_cta_btntext;
    public static final int mbridge_reward_endcard_ad = R.string.mbridge_reward_endcard_ad;
    public static final int mbridge_reward_endcard_vast_notice = R.string.mbridge_reward_endcard_vast_notice;
    public static final int mbridge_reward_heat_count_unit = R.string.mbridge_reward_heat_count_unit;
    public static final int mbridge_reward_install = R.string.mbridge_reward_install;
    public static final int mbridge_reward_video_view_reward_time_complete = R.string.mbridge_reward_video_view_reward_time_complete;
    public static final int mbridge_reward_video_view_reward_time_left = R.string.mbridge_reward_video_view_reward_time_left;
    /**
     * To add an entry, add a public static final int named after its R.string entry and read from
     * it.
     */
    public static final int mbridge_reward_viewed_text_str = R.string.mbridge_reward_viewed_text_str;
}
