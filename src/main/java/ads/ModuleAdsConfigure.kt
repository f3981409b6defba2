/*
 * Declares the ad calls a module makes on an object it receives in an intent extra; extending
 * Serializable is what lets an implementation be put in that extra.
 */
package ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import java.io.Serializable

/**
 * The ads a module shows, handed to it by the home menu in the "moduleIntersConfigure" extra.
 */
interface ModuleAdsConfigure : Serializable {
    fun showBanner(activity: Activity, container: ViewGroup)

    /** Counted against the interstitial frequency, on the module's current activity. */
    fun showInterstitial(then: () -> Unit)

    /**
     * Takes the activity explicitly instead of relying on the module's current one.
     */
    fun showInterstitial(activity: Activity, then: () -> Unit)

    /** Shows the interstitial whenever one is ready, whatever the frequency. */
    fun show(activity: Activity, then: () -> Unit)

    fun showNativeAd(activity: Activity, container: LinearLayout)

    fun showNative(activity: Activity, container: LinearLayout)

    fun sendEvent(event: String)
}
