/*
 * Wraps an already inflated fragment_music_detail view and finds its progress bar, native ad
 * container and ringtone button once. The button is typed as View, so any view class in the layout
 * fits.
 */
package app.music.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import musiclib.R

/** View binding of layout/fragment_music_detail, written by hand. */
class FragmentMusicDetailBinding private constructor(val root: View) {
    val progressBar: ProgressBar = ViewCompat.requireViewById(root, R.id.progressBar)
    val layoutNative: LinearLayout = ViewCompat.requireViewById(root, R.id.layoutNative)
    val setRingtoneButton: View = ViewCompat.requireViewById(root, R.id.setRingtoneButton)

    companion object {
        fun bind(view: View) = FragmentMusicDetailBinding(view)
    }
}
