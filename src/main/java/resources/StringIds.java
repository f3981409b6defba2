/*
 * Collects string resource identifiers as int constants for lookups such as Resources.getString.
 * Most are fixed literals: a consecutive mbridge_ run plus scattered slot values. The last three
 * fields instead read from generated R classes, one from the app's own strings and two from the
 * platform's.
 */
package resources;

public final class StringIds {

  /**
   * The mbridge_ entries run without gaps from 2132017606 to 2132017627, one apart in declaration
   * order.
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
   * The slot values have gaps between them (2132017354 to 2132017372, then 2132017806), so none
   * can be derived from the value before it.
   */
  public static final int stringIdSlot01 = 2132017347;

  public static final int stringIdSlot02 = 2132017354;

  public static final int stringIdSlot03 = 2132017372;

  public static final int stringIdSlot04 = 2132017806;

  public static final int stringIdSlot05 = 2132017827;

  public static final int stringIdSlot06 = 2132017829;

  public static final int stringIdSlot07 = 2132017830;

  public static final int stringIdSlot08 = 2132017831;

  public static final int stringIdSlot09 = 2132017832;

  public static final int stringIdSlot10 = 2132018005;

  public static final int colorDialogTitle = R.string.color_dialog_title;

  /**
   * Read from android.R rather than the app's R, so the label comes from the platform's own
   * localized OK string and needs no entry in the app's resources.
   */
  public static final int colorDialogPositive = android.R.string.ok;

  /**
   * Comes from the same platform source as the positive label and uses the platform cancel string.
   */
  public static final int colorDialogNegative = android.R.string.cancel;
}
