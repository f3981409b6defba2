/*
 * Only wraps the root of fragment_default_message; it looks up no child views.
 */
package databinding

import android.view.View

/** View binding of layout/fragment_default_message, written by hand. */
class FragmentDefaultMessageBinding private constructor(val root: View) {
    companion object {
        fun bind(view: View) = FragmentDefaultMessageBinding(view)
    }
}
