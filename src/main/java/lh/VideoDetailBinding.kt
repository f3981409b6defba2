/*
 * Binds video_detail and finds its YouTubePlayerView once at construction; requireViewById throws
 * if the player's id is missing from the view.
 */
package lh

import android.view.View
import androidx.core.view.ViewCompat
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.video.R

/** View binding of layout/video_detail, written by hand. */
class VideoDetailBinding private constructor(val root: View) {
    val youtubePlayerView: YouTubePlayerView = ViewCompat.requireViewById(root, R.id.youtubePlayerView)

    companion object {
        fun bind(view: View) = VideoDetailBinding(view)
    }
}
