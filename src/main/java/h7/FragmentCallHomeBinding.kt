/*
 * Binds fragment_call_home, finding its native ad container, the rvCall list and the progress bar
 * once; requireViewById throws if any of these ids is missing from the view.
 */
package h7

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvador.R

/** View binding of layout/fragment_call_home, written by hand. */
class FragmentCallHomeBinding private constructor(val root: View) {
    val layoutNative: LinearLayout = ViewCompat.requireViewById(root, R.id.layoutNative)
    val rvCall: RecyclerView = ViewCompat.requireViewById(root, R.id.rvCall)
    val progressBar: ProgressBar = ViewCompat.requireViewById(root, R.id.progressBar)

    companion object {
        fun bind(view: View) = FragmentCallHomeBinding(view)
    }
}
