/*
 * Finds the title, image, download and share buttons and native ad container of
 * fragment_gif_detail once per bind; the buttons are typed as plain View, so any clickable widget
 * fits, and a missing id throws.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.landeza.R

/** View binding of layout/fragment_gif_detail, written by hand. */
class FragmentGifDetailBinding private constructor(val root: View) {
    val titleText: TextView = ViewCompat.requireViewById(root, R.id.titleText)
    val gifImage: ImageView = ViewCompat.requireViewById(root, R.id.gifImage)
    val downloadButton: View = ViewCompat.requireViewById(root, R.id.downloadButton)
    val shareButton: View = ViewCompat.requireViewById(root, R.id.shareButton)
    val layoutNative: LinearLayout = ViewCompat.requireViewById(root, R.id.layoutNative)

    companion object {
        fun bind(view: View) = FragmentGifDetailBinding(view)
    }
}
