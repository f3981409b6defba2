/*
 * Shows the wallpaper entry screen and routes from it using state held on WallpaperMainActivity's
 * companion. On view creation it binds the layout, asks the activity to set up its action bar,
 * initializes PixabayApiHolder with the view's context, and jumps straight to the Pixabay list
 * when a query is pending. The open button then leads to categories in Pixabay image or video
 * mode, or to home otherwise.
 */
package com.prisanex.ui.classic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.prisanex.WallpaperMainActivity
import utils.FragmentActions
import databinding.FragmentWallpaperMainBinding
import resources.LayoutIds
import app.resid.ViewIds
import app.bradalia.PixabayApiHolder

class WallpaperMainFragment : Fragment(LayoutIds.fragmentWallpaperMain) {

    /**
     * Assigned only in onViewCreated, so reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentWallpaperMainBinding

    private fun navigateToHome() {
        val toDestinationId = WallpaperMainFragmentDirections.actionToHome()
        findNavController().navigate(toDestinationId)
    }

    private fun navigateToCategories() {
        val toDestinationId = WallpaperMainFragmentDirections.actionToCategories()
        findNavController().navigate(toDestinationId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWallpaperMainBinding.bind(view)
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        val activity = activity as WallpaperMainActivity
        activity.setupActionBar()

        val context = view.context
        PixabayApiHolder.init(context)
        // A null query skips this jump, and the open button is still wired below either way.
        WallpaperMainActivity.pixabayQuery?.let {
            val toDestinationId = WallpaperMainFragmentDirections.actionToPixabayList(
                pixabayCategory = null,
                pixabayQuery = it
            )
            findNavController().navigate(toDestinationId)
        }

        // Pixabay image or video mode opens the categories screen, otherwise the home screen
        if (WallpaperMainActivity.pixabayImages || WallpaperMainActivity.pixabayVideos) {
            FragmentActions.setOnClickAction(this, ViewIds.openButton) {
                navigateToCategories()
            }
        } else {
            FragmentActions.setOnClickAction(this, ViewIds.openButton) {
                navigateToHome()
            }
        }
    }
}
