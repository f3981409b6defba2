/*
 * Binds gif_list, finding its progress bar, the tabs list, the gifs list and the native ad
 * container once; both lists are RecyclerViews and each lookup throws on a missing id.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.landeza.R

/** View binding of layout/gif_list, written by hand. */
class GifListBinding private constructor(val root: View) {
    val progressBar: ProgressBar = ViewCompat.requireViewById(root, R.id.progressBar)
    val tabs: RecyclerView = ViewCompat.requireViewById(root, R.id.tabs)
    val gifs: RecyclerView = ViewCompat.requireViewById(root, R.id.gifs)
    val nativeLarge: LinearLayout = ViewCompat.requireViewById(root, R.id.nativeLarge)

    companion object {
        fun bind(view: View) = GifListBinding(view)
    }
}
