/*
 * A narrower set of ad calls for one module, also Serializable, so an implementation can travel in
 * the intent extra that carries it.
 */
package ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import java.io.Serializable

/**
 * The ads the GIF and sticker module shows, handed to it in the "moduleIntersConfigure" extra.
 */
interface ModuleIntersConfigure : Serializable {
    fun loadBanner(activity: Activity, container: ViewGroup)

    fun showInterstitial(then: () -> Unit)

    fun showNativeAd(activity: Activity, container: LinearLayout)

    fun loadNativeAd(activity: Activity, container: LinearLayout)

    fun sendEvent(event: String)
}
