/*
 * Shows the stored favourites of one mode in a three-column grid, with the mode chosen by the
 * isPixabayImages and isPixabayVideos arguments. Each source is reshaped into WallpaperModel
 * items, so one WallpaperAdapter serves every mode. A tap waits for the host's interstitial before
 * it opens the detail screen.
 */
package com.prisanex.ui.favourite

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.ui.WallpaperAdapter
import com.prisanex.WallpaperMainActivity
import com.prisanex.model.WallpaperModel
import com.prisanex.room.classic.FavViewModel
import com.prisanex.room.pixabay.PixabayFavViewModel
import com.prisanex.room.video.VideoFavViewModel
import wallpaper.R

/**
 * The stored favourites of the module's mode (classic, Pixabay images, Pixabay videos): a heart
 * removes a wallpaper, a tap opens it in the detail screen.
 */
class FavouriteFragment : Fragment(R.layout.fragment_favourite) {
    private val favViewModel: FavViewModel by viewModels()
    private val pixabayFavViewModel: PixabayFavViewModel by viewModels()
    private val videoFavViewModel: VideoFavViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails unless the host is WallpaperMainActivity, which also supplies the action
        // bar and the interstitial.
        val activity = activity as WallpaperMainActivity
        activity.setupActionBar()
        val adapter = WallpaperAdapter(activity)
        ViewCompat.requireViewById<RecyclerView>(view, R.id.favouriteList).apply {
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        }
        val arguments = requireArguments()
        val pixabayImages = arguments.getBoolean("isPixabayImages")
        adapter.setOnFavoriteClickListener { item, _ ->
            if (pixabayImages) pixabayFavViewModel.deleteWallpaper(item.imageSource) else favViewModel.deleteWallpaper(item.imageSource)
        }
        adapter.setOnItemClickListener { _, position ->
            activity.showInterstitial {
                // The URL list is copied only when the interstitial hands control back. The detail
                // screen therefore gets the grid as it stands at that moment, and position indexes
                // into that copy.
                val urls = ArrayList(adapter.getCurrentList().map { it.imageSource })
                findNavController().navigate(R.id.favouriteDetailAction, bundleOf("position" to position, "curUrlList" to urls))
            }
        }
        // Videos are checked first, so with both flags set the video favourites are shown. Videos
        // map to WallpaperModel by imageUrl, and Pixabay images map by largeURL.
        val favourites = when {
            arguments.getBoolean("isPixabayVideos") -> videoFavViewModel.videos.map { videos -> videos.map { WallpaperModel(it.imageUrl) } }
            pixabayImages -> pixabayFavViewModel.contents.map { contents -> contents.map { WallpaperModel(it.largeURL) } }
            else -> favViewModel.wallpapers
        }
        favourites.observe(viewLifecycleOwner) {
            // The same list also goes in as the favourite set, because every item shown here is a
            // stored favourite.
            adapter.submitList(it)
            adapter.setFavoriteList(it)
        }
    }
}
