/*
 * Wraps a fragment_categories view that already exists and finds its list once; bind throws if
 * recyclerView is not in that view's tree.
 */
package databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.R

/** View binding of layout/fragment_categories, written by hand. */
class FragmentCategoriesBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = ViewCompat.requireViewById(root, R.id.recyclerView)

    companion object {
        fun bind(view: View) = FragmentCategoriesBinding(view)
    }
}
