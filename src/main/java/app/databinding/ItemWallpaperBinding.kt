/*
 * Inflates item_wallpaper and finds its image and heart once, at construction. root and
 * itemContainer are the same view, the one a ViewHolder wraps.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import wallpaper.R

/** View binding of layout/item_wallpaper, written by hand; itemContainer is its root. */
class ItemWallpaperBinding private constructor(val itemContainer: View) {
    val root: View get() = itemContainer
    val wallpaperImage: ImageView = ViewCompat.requireViewById(itemContainer, R.id.wallpaperImage)
    /**
     * Throws IllegalArgumentException when the layout lacks the id.
     */
    val favoriteButton: ImageView = ViewCompat.requireViewById(itemContainer, R.id.favoriteButton)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemWallpaperBinding(inflater.inflate(R.layout.item_wallpaper, parent, attachToParent))
    }
}
