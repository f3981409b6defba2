/*
 * Binds an existing fragment_home view, resolving its native ad container, list and progress bar
 * at construction; requireViewById throws if the layout lacks any of these ids.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import charge.R

/** View binding of layout/fragment_home, written by hand. */
class FragmentHomeBinding private constructor(val root: View) {
    val layoutNativeMedium: LinearLayout = ViewCompat.requireViewById(root, R.id.layoutNativeMedium)
    val recyclerView: RecyclerView = ViewCompat.requireViewById(root, R.id.recyclerView)
    val progressBar: ProgressBar = ViewCompat.requireViewById(root, R.id.progressBar)

    companion object {
        fun bind(view: View) = FragmentHomeBinding(view)
    }
}
