package com.prisanex.ui.favourite

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.ui.WallpaperAdapter
import com.prisanex.WallpaperMainActivity
import com.prisanex.room.classic.FavViewModel
import wallpaper.R

/**
 * The stored favourites: a heart removes one, a tap opens it in the detail screen.
 */
class FavouriteFragment : Fragment(R.layout.fragment_favourite) {
    private val favViewModel: FavViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as WallpaperMainActivity
        activity.setupActionBar()
        val adapter = WallpaperAdapter(activity)
        ViewCompat.requireViewById<RecyclerView>(view, R.id.favouriteList).apply {
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        }
        adapter.setOnFavoriteClickListener { item, _ -> favViewModel.deleteWallpaper(item.imageSource) }
        adapter.setOnItemClickListener { _, position ->
            activity.showInterstitial {
                val urls = ArrayList(adapter.getCurrentList2().map { it.imageSource })
                findNavController().navigate(R.id.favouriteDetailAction, bundleOf("position" to position, "curUrlList" to urls))
            }
        }
        favViewModel.wallpapers.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            adapter.setFavoriteList(it)
        }
    }
}
