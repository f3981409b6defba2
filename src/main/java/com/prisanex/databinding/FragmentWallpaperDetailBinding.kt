/*
 * Looks up each view of the wallpaper detail layout once, when bind is called, and keeps a typed
 * reference to it. requireViewById throws IllegalArgumentException as soon as an id is missing
 * from root's tree, so a layout that drops or renames a view fails at bind, not later when the
 * view is used.
 */
package com.prisanex.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import com.prisanex.R

/** View binding of layout/fragment_wallpaper_detail, written by hand. */
class FragmentWallpaperDetailBinding private constructor(val root: View) {
    /**
     * Initializers run in declaration order during construction, so the first missing id stops the
     * lookups that follow it.
     */
    val progressBar: ProgressBar = ViewCompat.requireViewById(root, R.id.progressBar)
    val ivWallpaper: ImageView = ViewCompat.requireViewById(root, R.id.ivWallpaper)
    /**
     * The buttons are typed as plain View, so any view class in the layout fits them.
     */
    val btnPrevious: View = ViewCompat.requireViewById(root, R.id.btnPrevious)
    val btnNext: View = ViewCompat.requireViewById(root, R.id.btnNext)
    val btnScale: View = ViewCompat.requireViewById(root, R.id.btnScale)
    val btnSave: View = ViewCompat.requireViewById(root, R.id.btnSave)
    val btnSetWallpaper: View = ViewCompat.requireViewById(root, R.id.btnSetWallpaper)
    val btnShare: View = ViewCompat.requireViewById(root, R.id.btnShare)
    val btnEdit: View = ViewCompat.requireViewById(root, R.id.btnEdit)
    val tvShare: View = ViewCompat.requireViewById(root, R.id.tvShare)
    val tvEdit: View = ViewCompat.requireViewById(root, R.id.tvEdit)
    /**
     * The view with this id must be a LinearLayout, or the assignment throws ClassCastException.
     */
    val layoutNative: LinearLayout = ViewCompat.requireViewById(root, R.id.layoutNative)
    val layoutFunc: View = ViewCompat.requireViewById(root, R.id.layoutFunc)

    companion object {
        // bind takes a view that is already inflated, and the private constructor makes bind the
        // only way to create a binding.
        fun bind(view: View) = FragmentWallpaperDetailBinding(view)
    }
}
