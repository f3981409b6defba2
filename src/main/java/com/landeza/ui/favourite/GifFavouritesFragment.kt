/*
 * Shows the stored favourites as a three-column grid of previews, reusing the wallpaper adapter.
 * Each emission of FavViewModel.getFavorites rebuilds the grid, and a tap on a heart deletes that
 * favourite by its preview url.
 */
package com.landeza.ui.favourite

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.ui.WallpaperAdapter
import com.landeza.R
import com.landeza.room.FavViewModel
import com.prisanex.model.WallpaperModel

/** The stored GIF favourites; a heart removes one. */
class GifFavouritesFragment : Fragment(R.layout.fragment_favourite) {
    private val favViewModel: FavViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One adapter per view: a recreated view gets a new adapter and a new observer.
        val adapter = WallpaperAdapter(requireContext())
        ViewCompat.requireViewById<RecyclerView>(view, R.id.favouriteList).apply {
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        }
        // Each shown item was built from previewUrl, so imageSource here is that url, and
        // deleteData receives it.
        adapter.setOnFavoriteClickListener { item, _ -> favViewModel.deleteData(item.imageSource) }
        // viewLifecycleOwner removes the observer when the view is destroyed, which prevents
        // duplicate observers after the view is recreated.
        favViewModel.getFavorites().observe(viewLifecycleOwner) { favs ->
            val previews = favs.map { WallpaperModel(it.previewUrl) }
            adapter.submitList(previews)
            // The same list is also passed as the favourites, so every item on this screen counts
            // as one.
            adapter.setFavoriteList(previews)
        }
    }
}
