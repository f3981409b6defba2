/*
 * Shows a paged list of GIFs or stickers for a tab-selected search query, with favorite toggling
 * and navigation to a detail screen or the favorites screen. onViewCreated builds the tabs, the
 * adapter and the observers, then loads the first query; loadGif observes paged data from
 * gifViewModel and hands it to the adapter. Favorites from favViewModel are also pushed into the
 * same adapter. Tab clicks and the favorites menu item run through the activity's interstitial
 * callback before acting. binding and gifContentAdapter are lateinit, so loadGif must run only
 * after onViewCreated has assigned them.
 */
package com.landeza.ui.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearSnapHelper
import app.gif.GifContentAdapter
import app.gif.GifViewModel
import app.gif.LayoutIds
import app.gif.MiscIds
import app.gif.TabAdapter
import app.gif.ViewIds
import com.landeza.GifMainActivity
import com.landeza.GifSubContent
import com.landeza.room.FavModel
import com.landeza.room.FavViewModel
import databinding.GifListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.FragmentActions
import app.log.AppLog

class GifListFragment : Fragment(LayoutIds.gifList) {

    private lateinit var binding: GifListBinding
    private lateinit var gifContentAdapter: GifContentAdapter

    private val gifViewModel: GifViewModel by viewModels()
    private val favViewModel: FavViewModel by viewModels()

    /**
     * Null emissions are ignored; each non-null value hides the progress bar and replaces the
     * adapter's paged content.
     */
    private fun loadGif(query: String) {
        gifViewModel.loadGifs(
            GifMainActivity.apiKey,
            query,
            GifMainActivity.isGif
        ).observe(viewLifecycleOwner) { data ->
            if (data != null) {
                // submitData is a suspend call, so it has to run inside a coroutine.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    gifContentAdapter.submitData(data)
                    AppLog.log("gifContentAdapter.snapshot().items:" + gifContentAdapter.snapshot().items)
                }
            }
        }
    }

    private fun sendAnalyticsEvent(event: String) {
        (activity as GifMainActivity).getIntersConfig()?.sendEvent(event)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MiscIds.gifListMenu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The favorites item consumes the event by returning true, while the home item finishes
        // the activity and still falls through to super.
        if (item.itemId == ViewIds.favoriteMenuItem) {
            sendAnalyticsEvent("gif_toolbar_fav")
            (activity as GifMainActivity).showInters {
                // The destination check runs when the interstitial callback fires, so navigation
                // is skipped if the user already left the list meanwhile.
                FragmentActions.runIfAtDestination(this, ViewIds.gifListDestination) {
                    findNavController().navigate(ViewIds.favoriteDestination)
                }
            }
            return true
        } else if (item.itemId == android.R.id.home) {
            (activity as GifMainActivity).finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = GifListBinding.bind(view)

        (activity as GifMainActivity).setupToolbar()

        (activity as GifMainActivity).supportActionBar?.title = if (GifMainActivity.isGif) "GIFs" else "Stickers"

        val titles = (activity as GifMainActivity).getTitles()
        val queries = (activity as GifMainActivity).getQueries()

        // Index of the tab whose query was last loaded
        var selectedTab = 0

        // Titles and queries are matched by index, so tapping the third tab (index 2) loads
        // queries[2], but only after the interstitial callback runs.
        val tabAdapter = TabAdapter { index ->
            sendAnalyticsEvent("gif_tab_clicked")
            (activity as GifMainActivity).showInters {
                selectedTab = index
                loadGif(queries[selectedTab])
            }
        }
        tabAdapter.submitList(titles.toList())
        binding.tabs.adapter = tabAdapter

        val listener = object : GifContentAdapter.Listener {
            override fun onFavoriteToggled(
                isFavorite: Boolean, gifSubContent: GifSubContent
            ) {
                // isFavorite is the item's current state: true removes the row keyed by the
                // preview URL, false stores title, preview URL and original URL.
                if (isFavorite) {
                    favViewModel.deleteData(gifSubContent.images.preview_gif.url)
                } else {
                    favViewModel.insertData(
                        FavModel(
                            gifSubContent.title,
                            gifSubContent.images.preview_gif.url,
                            gifSubContent.images.original.url
                        )
                    )
                }
            }

            override fun onItemClick(gifSubContent: GifSubContent) {
                sendAnalyticsEvent("home_gif_item")
                // The check skips navigation when the list is no longer the current destination,
                // for example after a rapid second tap.
                if (findNavController().currentDestination?.id == ViewIds.gifListDestination) {
                    val action =
                        GifListFragmentDirections.actionGifListFragmentToGifDetailFragment(
                            gifSubContent.title,
                            gifSubContent.images.original.url
                        )
                    findNavController().navigate(action)
                }
            }
        }

        gifContentAdapter = GifContentAdapter(requireContext(), listener).apply {
            // The bar is visible only while the source refresh is Loading; any other state hides
            // it.
            addLoadStateListener { loadState ->
                binding.progressBar.visibility =
                    (if (loadState.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE)
            }
        }
        binding.gifs.setHasFixedSize(true)
        binding.gifs.adapter = gifContentAdapter

        LinearSnapHelper().attachToRecyclerView(binding.gifs)

        // The first load uses index 0, matching the initial selectedTab.
        loadGif(queries[0])

        favViewModel.getFavorites().observe(viewLifecycleOwner) { favs ->
            favs?.let {
                gifContentAdapter.submitList(it)
            }
        }

        (activity as GifMainActivity).getIntersConfig()?.loadNativeAd(
            requireActivity(), binding.nativeLarge
        )

        // Without this call the fragment's onCreateOptionsMenu is not invoked.
        setHasOptionsMenu(true)
    }

}
