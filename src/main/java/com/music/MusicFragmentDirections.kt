/*
 * Builds the action to the song detail screen with musicName and musicUrl in the bundle under
 * those same keys. R here comes from the musiclib module.
 */
package com.music

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import musiclib.R
import navigation.Directions

/** The actions of the song list, written by hand (no Safe Args here). */
object MusicFragmentDirections {
    fun actionMusicFragmentToMusicDetailFragment(musicName: String, musicUrl: String): NavDirections =
        Directions(R.id.actionMusicFragmentToMusicDetailFragment, bundleOf("musicName" to musicName, "musicUrl" to musicUrl))
}
