/*
 * Inflates item_native_ad and keeps only its root, looking up no child views; attachToParent true
 * would make root the parent.
 */
package h7

import android.view.LayoutInflater
import android.view.ViewGroup

/** View binding of layout/item_native_ad, written by hand. */
class ItemNativeAdBinding private constructor(val root: android.view.View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemNativeAdBinding(inflater.inflate(com.talvador.R.layout.item_native_ad, parent, attachToParent))
    }
}
