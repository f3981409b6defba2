/*
 * Shows the wallpapers of the activity's current category in a three-column grid and lets the user
 * mark them as favourites. onViewCreated binds the view, creates the adapter and calls
 * setupRecycler, either at once or from the callback of the first-time ad. setupRecycler connects
 * the grid, the click listeners and the view model observer. Each successful result rebuilds
 * imageUrls, fills the adapter and then applies favourites. Opening a wallpaper's detail screen
 * and opening the favourites screen both run inside the activity's showInterstitial callback.
 */
package com.prisanex.ui.classic

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.resid.LayoutIds
import app.resid.MiscResIds
import app.resid.ViewIds
import app.wallpaper.ui.WallpaperMainAdapter
import com.prisanex.WallpaperMainActivity
import com.prisanex.model.WallpaperModel
import com.prisanex.room.classic.FavViewModel
import app.viewmodel.WallpaperClassicViewModel
import utils.FragmentActions
import utils.RecyclerHelper
import app.music.Status
import databinding.FragmentWallpaperHomeBinding

class WallpaperHomeFragment : Fragment(LayoutIds.fragmentWallpaperHome) {
    /**
     * Assigned in onViewCreated before setupRecycler runs, because the span lookup, the listeners
     * and the observer all read it.
     */
    private lateinit var imageAdapter: WallpaperMainAdapter
    private lateinit var binding: FragmentWallpaperHomeBinding
    private val wallpaperViewModel: WallpaperClassicViewModel by viewModels()
    private val favouriteViewModel: FavViewModel by viewModels()

    /**
     * Holds the image sources of the latest successful result, in list order. The clicked position
     * is sent with it as curUrlList, so the position indexes into this list.
     */
    private val imageUrls: ArrayList<String> = arrayListOf()

    private fun setupRecycler() {
        val layoutManager = GridLayoutManager(context, 3)
        // Items of view type 1 span the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // For example, a type-1 item at position 0 takes all 3 spans and sits alone in its
                // row, while every other type takes 1 span, giving three per row.
                return if (imageAdapter.getItemViewType(position) == 1) 3 else 1
            }
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = imageAdapter
            this.layoutManager = layoutManager
            RecyclerHelper.attach(binding.recyclerView)
        }

        // Setup click listener
        imageAdapter.setOnItemClickListener { item: WallpaperModel, position ->
            (activity as WallpaperMainActivity).showInterstitial {
                val bundle = bundleOf(
                    "imageUrl" to item.imageSource,
                    "position" to position,
                    "curUrlList" to imageUrls
                )
                findNavController().navigate(ViewIds.wallpaperDetailAction, bundle)
            }
        }

        // Setup favorite click listener
        imageAdapter.setOnFavoriteClickListener { item: WallpaperModel, isFavorite: Boolean ->
            if (isFavorite) {
                // isFavorite is the item's current state, so the click toggles it: true deletes by
                // imageSource, and false inserts the whole model.
                favouriteViewModel.deleteWallpaper(item.imageSource)
            } else {
                favouriteViewModel.insertWallpaper(item)
            }
        }

        // With a null key no fetch starts and no observer is added, so the grid stays empty,
        // though the listeners and the options menu are still set.
        val categoryName = (activity as WallpaperMainActivity).key
        if (categoryName != null) {
            wallpaperViewModel.fillAllWallpapers(categoryName)
            // Bound to viewLifecycleOwner, so updates stop when this view is destroyed.
            wallpaperViewModel.results.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val dataList = it.data
                        if (dataList != null) {
                            // The result comes again each time the grid's view is made anew, so
                            // imageUrls is rebuilt from dataList, in its order, and is passed
                            // whole to the detail screen.
                            imageUrls.clear()
                            for (data in dataList) {
                                data.let { imageUrls.add(it.imageSource) }
                            }
                            imageAdapter.setWallpapers(dataList)
                            // Called after setWallpapers on every successful result, so favourites
                            // are applied to the list just set.
                            loadFavourites()
                        }
                    }

                    Status.ERROR -> {
                        print("")
                    }

                    Status.LOADING -> {
                        print("")
                    }
                }
            }
        }

        // Runs only inside setupRecycler, so on the first view the menu appears only after the ad
        // callback.
        setHasOptionsMenu(true)
    }

    private fun loadFavourites() {
        favouriteViewModel.wallpapers.observe(viewLifecycleOwner) { favorites ->
            favorites?.let {
                // A null favourites value is skipped, so the adapter keeps whatever it last
                // received.
                imageAdapter.setFavorites(it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MiscResIds.wallpaperHomeMenu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The favourites item is consumed with true. Home finishes the activity and then still
        // returns the superclass result.
        if (item.itemId == ViewIds.favouritesMenuItem) {
            (activity as WallpaperMainActivity).showInterstitial {
                // The navigation is passed as a block together with this fragment and the home
                // destination id.
                FragmentActions.runIfAtDestination(this, ViewIds.wallpaperHomeDestination) {
                    val action =
                        WallpaperHomeFragmentDirections.actionToFavourite(
                            WallpaperMainActivity.pixabayImages,
                            WallpaperMainActivity.pixabayVideos
                        )
                    findNavController().navigate(action)
                }
            }
            return true
        } else if (item.itemId == android.R.id.home) {
            (activity as WallpaperMainActivity).finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWallpaperHomeBinding.bind(view)

        // Initialize the imageAdapter
        imageAdapter = WallpaperMainAdapter(activity as WallpaperMainActivity)

        (activity as WallpaperMainActivity).setupActionBar()

        // The ad is shown only the first time; the list is set up once it is done
        if (!WallpaperMainActivity.adsDisplayed) {
            // Set before the ad is shown, and kept on the activity class rather than this
            // fragment, so later views of this fragment take the else branch.
            WallpaperMainActivity.adsDisplayed = true

            (activity as WallpaperMainActivity).adsConfigure?.show(activity as WallpaperMainActivity) {
                setupRecycler()
                (activity as WallpaperMainActivity).showBottomBanner()
            }
        } else {
            // Later views skip the ad and set up the grid at once.
            setupRecycler()
        }
    }
}
