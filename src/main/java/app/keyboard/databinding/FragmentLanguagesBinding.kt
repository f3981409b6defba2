/*
 * Wraps an already inflated fragment_languages view and finds its RecyclerView once;
 * requireViewById throws IllegalArgumentException if the id is absent.
 */
package app.keyboard.databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.lantavel.R

/** View binding of layout/fragment_languages, written by hand. */
class FragmentLanguagesBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = ViewCompat.requireViewById(root, R.id.recyclerView)

    companion object {
        fun bind(view: View) = FragmentLanguagesBinding(view)
    }
}
