/*
 * Builds the actions that leave the Pixabay screens. The favourites action carries flags that pick
 * which Pixabay store to show. The image-list action carries an optional category and query.
 */
package com.prisanex.ui.pixabay

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.prisanex.R
import com.prisanex.model.CategoryModel
import navigation.Directions

/** The actions of the Pixabay screens, written by hand (no Safe Args here). */
object PixabayCategoriesFragmentDirections {
    fun actionPixabayCategoriesFragmentToFavouriteFragment(isPixabayImages: Boolean, isPixabayVideos: Boolean): NavDirections =
        Directions(R.id.actionToFavourite, bundleOf("isPixabayImages" to isPixabayImages, "isPixabayVideos" to isPixabayVideos))

    fun actionPixabayCategoriesFragmentToPixabayListFragment(category: CategoryModel?, query: String?): NavDirections =
        Directions(R.id.actionToPixabayList, bundleOf("category" to category, "query" to query))
}

object PixabayListFragmentDirections {
    /**
     * Reuses the categories screen's builder, so both screens send the same action id and argument
     * keys.
     */
    fun actionPixabayListFragmentToFavouriteFragment(isPixabayImages: Boolean, isPixabayVideos: Boolean): NavDirections =
        PixabayCategoriesFragmentDirections.actionPixabayCategoriesFragmentToFavouriteFragment(isPixabayImages, isPixabayVideos)
}
