/*
 * Shows categories from CategoriesViewModel in a RecyclerView and navigates to other screens on a
 * category tap or a menu choice. Each navigation runs in the callback given to the host activity's
 * showInterstitial, then through FragmentActions.runIfAtDestination with the categories
 * destination. The fragment assumes its activity is a WallpaperMainActivity, because every
 * activity access is cast to that type.
 */
package com.prisanex.ui.pixabay

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import categories.CategoriesAdapter
import categories.CategoriesViewModel
import com.prisanex.WallpaperMainActivity
import databinding.FragmentCategoriesBinding
import app.resid.LayoutIds
import app.resid.MenuIds
import app.resid.ViewIds
import utils.FragmentActions

class PixabayCategoriesFragment : Fragment(LayoutIds.categoriesFragmentLayout) {

    /**
     * Assigned in onViewCreated, so reading it before that throws.
     */
    private lateinit var binding: FragmentCategoriesBinding
    private val viewModel by viewModels<CategoriesViewModel>()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(MenuIds.categoriesMenu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.favouritesItem) {
            (activity as WallpaperMainActivity).showInterstitial {
                FragmentActions.runIfAtDestination(this, ViewIds.categoriesDestination) {
                    val directions =
                        PixabayCategoriesFragmentDirections.actionPixabayCategoriesFragmentToFavouriteFragment(
                            WallpaperMainActivity.pixabayImages,
                            WallpaperMainActivity.pixabayVideos
                        )
                    findNavController().navigate(directions)
                }
            }
            // Returning true marks the favourites item as handled. The home item instead finishes
            // the activity and still falls through to super.
            return true
        } else if (item.itemId == android.R.id.home) {
            (activity as WallpaperMainActivity).finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCategoriesBinding.bind(view)
        (activity as WallpaperMainActivity).setupActionBar()
        val categoriesAdapter = CategoriesAdapter { model ->
            (activity as WallpaperMainActivity).showInterstitial {
                FragmentActions.runIfAtDestination(this, ViewIds.categoriesDestination) {

                    // When WallpaperMainActivity.pixabayImages is false, a tap still triggers the
                    // interstitial but navigates nowhere.
                    if (WallpaperMainActivity.pixabayImages) {
                        val directions =
                            PixabayCategoriesFragmentDirections.actionPixabayCategoriesFragmentToPixabayListFragment(
                                model,
                                null
                            )
                        findNavController().navigate(directions)
                    }
                }
            }
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = categoriesAdapter

        // Observing with viewLifecycleOwner ties updates to the view's lifetime. A null emission
        // is skipped, so the adapter keeps its last list.
        viewModel.categories.observe(viewLifecycleOwner) {
            it?.let { list ->
                categoriesAdapter.submitList(list)
            }
        }
        // Without this call the menu callbacks above are never invoked, so the favourites item
        // would not appear.
        setHasOptionsMenu(true)

    }
}
