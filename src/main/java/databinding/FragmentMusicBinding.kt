/*
 * Binds fragment_music: the song list and native ad container come from the root, and the player
 * bar's own controls come from inside the view with id player.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import musiclib.R

/** View binding of layout/fragment_music, written by hand; player is its included player bar. */
class FragmentMusicBinding private constructor(val root: View) {
    val songList: RecyclerView = ViewCompat.requireViewById(root, R.id.songList)
    val nativeLarge: LinearLayout = ViewCompat.requireViewById(root, R.id.nativeLarge)
    /**
     * Player searches only under the included view, so ids such as seekBar and title must sit
     * inside that bar; a match elsewhere in the layout is not found.
     */
    val player = Player(ViewCompat.requireViewById(root, R.id.player))

    class Player(val root: View) {
        val prevButton: View = ViewCompat.requireViewById(root, R.id.prevButton)
        val nextButton: View = ViewCompat.requireViewById(root, R.id.nextButton)
        val playPauseButton: View = ViewCompat.requireViewById(root, R.id.playPauseButton)
        val seekBar: SeekBar = ViewCompat.requireViewById(root, R.id.seekBar)
        val duration: TextView = ViewCompat.requireViewById(root, R.id.duration)
        val currentTime: TextView = ViewCompat.requireViewById(root, R.id.currentTime)
        val title: TextView = ViewCompat.requireViewById(root, R.id.title)
    }

    companion object {
        fun bind(view: View) = FragmentMusicBinding(view)
    }
}
