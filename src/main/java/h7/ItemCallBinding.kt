/*
 * Inflates one item_call row and finds its ivCall and ivProfile images and its tvName and tvNumber
 * texts once.
 */
package h7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.talvador.R

/** View binding of layout/item_call, written by hand. */
class ItemCallBinding private constructor(val root: View) {
    val ivCall: ImageView = ViewCompat.requireViewById(root, R.id.ivCall)
    val ivProfile: ImageView = ViewCompat.requireViewById(root, R.id.ivProfile)
    val tvName: TextView = ViewCompat.requireViewById(root, R.id.tvName)
    val tvNumber: TextView = ViewCompat.requireViewById(root, R.id.tvNumber)

    companion object {
        // Passing attachToParent true makes inflate return parent, and the lookups then search the
        // parent; list adapters pass false.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCallBinding(inflater.inflate(R.layout.item_call, parent, attachToParent))
    }
}
