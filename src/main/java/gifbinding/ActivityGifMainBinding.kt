/*
 * Inflates activity_gif_main without a parent and finds its toolbar, top banner and the banner's
 * container; the container is a plain View, and every lookup throws if its id is missing.
 */
package gifbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.landeza.R

/** View binding of layout/activity_gif_main, written by hand. */
class ActivityGifMainBinding private constructor(val root: View) {
    val toolbar: Toolbar = ViewCompat.requireViewById(root, R.id.toolbar)
    val bannerTop: LinearLayout = ViewCompat.requireViewById(root, R.id.bannerTop)
    val bannerTopContainer: View = ViewCompat.requireViewById(root, R.id.bannerTopContainer)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityGifMainBinding(inflater.inflate(R.layout.activity_gif_main, null, false))
    }
}
