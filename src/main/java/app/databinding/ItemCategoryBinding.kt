/*
 * Looks up the item_category views once, when the binding is built, so each later access is a
 * field read. inflate hands the new view to bind, and bind wraps a view that was inflated
 * elsewhere.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R

/** View binding of layout/item_category, written by hand (no generator here). */
class ItemCategoryBinding private constructor(val root: View) {
    /**
     * requireViewById throws IllegalArgumentException when the id is missing, so a wrong layout
     * fails here.
     */
    val icon: ImageView = ViewCompat.requireViewById(root, R.id.icon)
    val title: TextView = ViewCompat.requireViewById(root, R.id.title)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_category, parent, attachToParent))

        fun bind(view: View) = ItemCategoryBinding(view)
    }
}
