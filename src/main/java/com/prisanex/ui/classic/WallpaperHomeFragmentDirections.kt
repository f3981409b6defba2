/*
 * Builds the action to the favourites screen with two Boolean flags in its bundle, under the keys
 * isPixabayImages and isPixabayVideos. R comes from the wallpaper module.
 */
package com.prisanex.ui.classic

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import navigation.Directions
import wallpaper.R

/** The actions of the classic grid (WallpaperHomeFragment), written by hand (no Safe Args here). */
object WallpaperHomeFragmentDirections {
    fun actionToFavourite(isPixabayImages: Boolean, isPixabayVideos: Boolean): NavDirections =
        Directions(R.id.actionToFavourite, bundleOf("isPixabayImages" to isPixabayImages, "isPixabayVideos" to isPixabayVideos))
}
