/*
 * Shows a paged list of Pixabay results for the query and optional category from the navigation
 * arguments, and lets the user open an item in a pager or toggle it as a favourite. onViewCreated
 * wires everything up. It binds the layout, titles the action bar and builds the adapter with
 * click and favourite callbacks. It then feeds the adapter paged results from PixabayViewModel and
 * the stored favourites from PixabayFavViewModel. A click shows an interstitial before navigating,
 * passing the tapped position and the large URLs loaded so far.
 */
package com.prisanex.ui.pixabay

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.R
import com.prisanex.WallpaperMainActivity
import com.prisanex.model.PixabayContent
import com.prisanex.room.pixabay.PixabayFavViewModel
import databinding.FragmentPixabayListBinding
import kotlinx.coroutines.launch
import navigation.PixabayListFragmentArgs
import app.log.AppLog
import app.viewmodel.PixabayViewModel
import utils.FragmentActions
import utils.configure

class PixabayListFragment : Fragment(R.layout.fragment_pixabay_list) {

    private val imagesViewModel: PixabayViewModel by viewModels()
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment rather than
     * shared with the activity.
     */
    private val pixabayFavViewModel: PixabayFavViewModel by viewModels()
    private val args: PixabayListFragmentArgs by navArgs()

    private lateinit var binding: FragmentPixabayListBinding
    private lateinit var pixabayListAdapter: PixabayListAdapter
    /**
     * Rebuilt on each item click from the adapter's loaded items and sent to the pager in the
     * navigation bundle.
     */
    private val curUrlList = ArrayList<String>()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.misc, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens the favourites screen, handing it the activity's shared pixabayImages and
            // pixabayVideos values as arguments.
            R.id.favM -> {
                FragmentActions.runIfAtDestination(this@PixabayListFragment, R.id.pixabayListFragment) {
                    findNavController().navigate(
                        PixabayListFragmentDirections.actionPixabayListFragmentToFavouriteFragment(
                            WallpaperMainActivity.pixabayImages,
                            WallpaperMainActivity.pixabayVideos
                        )
                    )
                }
                true
            }

            // Up closes the whole activity instead of popping the back stack.
            android.R.id.home -> {
                (activity as WallpaperMainActivity).finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPixabayListBinding.bind(view)

            (activity as WallpaperMainActivity).setupActionBar()
            (activity as WallpaperMainActivity).supportActionBar?.title =
                args.category?.name ?: getString(R.string.defaultCategoryTitle)

            pixabayListAdapter=PixabayListAdapter(object : PixabayListAdapter.Listener{

                override fun onItemClick(content: PixabayContent, position: Int) {
                    // Clearing first stops URLs from an earlier click from piling up; only items
                    // paging has already loaded are collected.
                    curUrlList.clear()
                    for (i in pixabayListAdapter.snapshot().items){
                        curUrlList.add(i.largeURL)
                    }
                    (activity as WallpaperMainActivity).showInterstitial {
                        // The list may have been left while the ad showed, and the action leads
                        // only from it.
                        if (isAdded && findNavController().currentDestination?.id == R.id.pixabayResultsFragment) {
                            findNavController().navigate(
                                R.id.PixabayListFragmentToPixabayPagerFragment, bundleOf(
                                    "position" to position, "curUrlList" to curUrlList
                                )
                            )
                        }
                    }

                }

                override fun onFavouriteChanged(content: PixabayContent, isFavourite: Boolean) {
                    // A favourite is removed by its largeURL alone, while a non-favourite is
                    // stored as the whole content object.
                    if (isFavourite) {
                        pixabayFavViewModel.deleteWallpaper(content.largeURL)
                    } else {
                        pixabayFavViewModel.insertWallpaper(content)
                    }
                }

            })

            binding.recyclerView.apply {
                setHasFixedSize(true)
                adapter = pixabayListAdapter
                configure()
            }

            val listFlow = imagesViewModel.searchPixabay("YOUR_PIXABAY_API_KEY", args.query, args.category?.key)

            listFlow.observe(viewLifecycleOwner) {
                // submitData suspends, so each emitted PagingData is handed over in a coroutine
                // tied to the view's lifecycle.
                viewLifecycleOwner.lifecycleScope.launch {
                    pixabayListAdapter.submitData(it)
                }
            }

        // Favourites are observed separately, so the adapter's favourite state follows database
        // changes without reloading the pages.
        pixabayFavViewModel.contents.observe(viewLifecycleOwner){
            AppLog.log("favList:$it")
            pixabayListAdapter.submitFavourites(it)
        }

            // Without this call onCreateOptionsMenu is not invoked, so the favourites item only
            // appears when the activity holds a pixabayQuery.
            if (WallpaperMainActivity.pixabayQuery != null) {
                setHasOptionsMenu(true)
            }


    }
}
