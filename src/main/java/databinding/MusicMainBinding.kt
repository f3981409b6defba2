/*
 * Inflates music_main with no parent and finds its toolbar once, throwing if the toolbar id is
 * missing from the layout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import musiclib.R

/** View binding of layout/music_main, written by hand. */
class MusicMainBinding private constructor(val root: View) {
    val toolbar: Toolbar = ViewCompat.requireViewById(root, R.id.toolbar)

    companion object {
        fun inflate(inflater: LayoutInflater) = MusicMainBinding(inflater.inflate(R.layout.music_main, null, false))
    }
}
