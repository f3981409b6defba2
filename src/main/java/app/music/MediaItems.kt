/*
 * Turns a MusicModel into an ExoPlayer MediaItem from its musicUrl.
 */
package app.music

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.music.MusicModel

fun MusicModel.toMediaItem(): MediaItem {
    return MediaItem.fromUri(Uri.parse(this.musicUrl))
}
