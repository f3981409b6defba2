package com.prisanex.ui.classic

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.prisanex.model.CategoryModel
import wallpaper.R

/** The actions of WallpaperMainFragment, written by hand (no Safe Args here). */
object WallpaperMainFragmentDirections {
    fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.actionToHome)

    fun actionToCategories(): NavDirections = ActionOnlyNavDirections(R.id.actionToCategories)

    fun actionToPixabayList(pixabayCategory: CategoryModel?, pixabayQuery: String?): NavDirections =
        Directions(R.id.actionToPixabayList, bundleOf("category" to pixabayCategory, "query" to pixabayQuery))
}

/** NavDirections of an action with arguments. */
data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections
