/*
 * Inflates one item_music row and finds its name text and more button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import musiclib.R

/** View binding of layout/item_music, written by hand. */
class ItemMusicBinding private constructor(val root: View) {
    val musicName: TextView = ViewCompat.requireViewById(root, R.id.musicName)
    val moreButton: View = ViewCompat.requireViewById(root, R.id.moreButton)

    companion object {
        // With attachToParent true the inflater returns parent rather than the row, so root
        // becomes the parent; RecyclerView rows must pass false.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemMusicBinding(inflater.inflate(R.layout.item_music, parent, attachToParent))
    }
}
