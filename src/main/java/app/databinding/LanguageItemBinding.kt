/*
 * Inflates language_item and finds its check box and name once, at construction. Both ids must
 * exist in the layout, or requireViewById throws IllegalArgumentException.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.lantavel.R

/** View binding of layout/language_item, written by hand. */
class LanguageItemBinding private constructor(val root: View) {
    val languageCheck: CheckBox = ViewCompat.requireViewById(root, R.id.languageCheck)
    val languageName: TextView = ViewCompat.requireViewById(root, R.id.languageName)

    companion object {
        // Only inflate is offered; there is no bind for a view made elsewhere.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LanguageItemBinding(inflater.inflate(R.layout.language_item, parent, attachToParent))
    }
}
