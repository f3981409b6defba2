/*
 * Builds the navigation actions of the classic wallpaper screen. Two of them carry no arguments,
 * and the Pixabay list action bundles a category and a search query.
 */
package com.prisanex.ui.classic

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.prisanex.model.CategoryModel
import navigation.Directions
import wallpaper.R

/** The actions of WallpaperMainFragment, written by hand (no Safe Args here). */
object WallpaperMainFragmentDirections {
    fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.actionToHome)

    fun actionToCategories(): NavDirections = ActionOnlyNavDirections(R.id.actionToCategories)

    /**
     * Either argument may be null, and bundleOf still stores the key with a null value.
     */
    fun actionToPixabayList(pixabayCategory: CategoryModel?, pixabayQuery: String?): NavDirections =
        Directions(R.id.actionToPixabayList, bundleOf("category" to pixabayCategory, "query" to pixabayQuery))
}
