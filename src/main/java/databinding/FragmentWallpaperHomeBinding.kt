/*
 * Wraps a fragment_wallpaper_home view and finds its list once; requireViewById throws when the
 * recyclerView id is missing.
 */
package databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import wallpaper.R

/** View binding of layout/fragment_wallpaper_home, written by hand. */
class FragmentWallpaperHomeBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = ViewCompat.requireViewById(root, R.id.recyclerView)

    companion object {
        fun bind(view: View) = FragmentWallpaperHomeBinding(view)
    }
}
