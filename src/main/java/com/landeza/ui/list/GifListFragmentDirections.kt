/*
 * Builds the action to the GIF detail screen with the keys "title" and "url", the ones that
 * GifDetailFragmentArgs.fromBundle requires.
 */
package com.landeza.ui.list

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.landeza.R
import navigation.Directions

/** The actions of the GIF list, written by hand (no Safe Args here). */
object GifListFragmentDirections {
    fun actionGifListFragmentToGifDetailFragment(title: String, url: String): NavDirections =
        Directions(R.id.actionGifListFragmentToGifDetailFragment, bundleOf("title" to title, "url" to url))
}
