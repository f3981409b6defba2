/*
 * Gathers string resource ids as int constants for app.music. The prefixed fields carry literal
 * values. The blank finals named by number are filled by the static initializer with the number in
 * their names. The named fields at the end copy R.string entries: download and set results for
 * ringtone, alarm and notification, the write-settings prompt with its open and cancel choices,
 * and the notification channel's name and description.
 */
package app.music;

public final class StringIds {
    /**
     * These literals run without gaps from 2132017606 here to 2132017627 at
     * mbridge_reward_viewed_text_str, one value per field in declaration order, 22 in all.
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
    /**
     * These are assigned in the static block rather than here. Readers in other classes therefore
     * fetch them from this class at run time instead of having them inlined, and they cannot be
     * switch case labels.
     */
    public static final int stringId2132017195;
    public static final int stringId2132017352;
    public static final int stringId2132017359;
    public static final int stringId2132017360;
    public static final int stringId2132017407;
    public static final int stringId2132017435;
    public static final int stringId2132017698;
    public static final int stringId2132017731;
    public static final int stringId2132017743;
    public static final int stringId2132017777;
    public static final int stringId2132017808;
    public static final int stringId2132017816;

    static {
        // Each field receives exactly the number in its name, e.g. stringId2132017195 gets
        // 2132017195. Leaving one out or assigning one twice fails compilation, since they are
        // blank finals.
        stringId2132017195 = 2132017195;
        stringId2132017352 = 2132017352;
        stringId2132017359 = 2132017359;
        stringId2132017360 = 2132017360;
        stringId2132017407 = 2132017407;
        stringId2132017435 = 2132017435;
        stringId2132017698 = 2132017698;
        stringId2132017731 = 2132017731;
        stringId2132017743 = 2132017743;
        stringId2132017777 = 2132017777;
        stringId2132017808 = 2132017808;
        stringId2132017816 = 2132017816;
    }

  /**
   * Each named field below copies the R.string entry it points to, so its value follows whatever R
   * declares.
   */
  public static final int downloadComplete = R.string.download_complete;

  public static final int alarmSet = R.string.alarm_set;

  public static final int notificationSet = R.string.notification_set;

  public static final int ringtoneSet = R.string.ringtone_set;

  public static final int setFailed = R.string.set_failed;

  public static final int downloadFailed = R.string.download_failed;

  public static final int writeSettingsRationale = R.string.write_settings_rationale;

  public static final int openSettings = R.string.open_settings;

  public static final int cancel = R.string.cancel;

  /**
   * channelName and channelDescription point to music_channel_name and music_channel_description.
   * Renaming these fields does not change which resources they refer to.
   */
  public static final int channelName = R.string.music_channel_name;

  public static final int channelDescription = R.string.music_channel_description;
}
