/*
 * Wraps only the root view of fragment_wallpaper_main, finding no child views.
 */
package databinding

import android.view.View

/** View binding of layout/fragment_wallpaper_main, written by hand. */
class FragmentWallpaperMainBinding private constructor(val root: View) {
    companion object {
        fun bind(view: View) = FragmentWallpaperMainBinding(view)
    }
}
