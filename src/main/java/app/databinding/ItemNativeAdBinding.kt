/*
 * Inflates item_native_ad and finds its layoutNative container once, at construction. With
 * attachToParent true, LayoutInflater returns parent, so root is then parent and the lookup runs
 * there.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import wallpaper.R

/** View binding of layout/item_native_ad, written by hand. */
class ItemNativeAdBinding private constructor(val root: View) {
    val layoutNative: LinearLayout = ViewCompat.requireViewById(root, R.id.layoutNative)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemNativeAdBinding(inflater.inflate(R.layout.item_native_ad, parent, attachToParent))
    }
}
