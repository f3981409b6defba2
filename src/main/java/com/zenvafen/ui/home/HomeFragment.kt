/*
 * Lists the charging spots that match the host activity's search query and shows a native ad each
 * time the fragment resumes. onViewCreated creates the binding and adapter, passes the query to
 * the view model and observes its items, switching the spinner and the list by status. Tapping an
 * item runs a NavigateToDetailAction through the activity, which opens the detail screen for that
 * spot.
 */
package com.zenvafen.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import charge.R
import chargelist.ChargeAdapter
import chargelist.ChargeViewModel
import com.zenvafen.ChargeMainActivity
import com.zenvafen.model.ChargeModel
import databinding.FragmentHomeBinding
import app.log.AppLog
import app.music.Status
import utils.FragmentActions
import utils.ViewUtils

class HomeFragment : Fragment(R.layout.fragment_home) {

    /**
     * Assigned in onViewCreated, which runs before onResume reads it for the ad container.
     */
    private lateinit var binding: FragmentHomeBinding
    private val viewModel: ChargeViewModel by viewModels()


    override fun onResume() {
        super.onResume()

        (activity  as ChargeMainActivity).nativeAdManager()?.showNativeAd(requireActivity(), binding.layoutNativeMedium)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ChargeMainActivity).onHomeOpened()
        // Binding the XML layout to this fragment
        binding = FragmentHomeBinding.bind(view)

        val adapter = ChargeAdapter { model ->
            (activity as ChargeMainActivity).runAction(NavigateToDetailAction(this,model))
        }

        // Link the adapter to the RecyclerView
        binding.recyclerView.adapter = adapter


        // With no query the method returns here, so no observer is attached and the list stays
        // empty.
        val query = (activity as ChargeMainActivity)?.searchQuery()?:return
        // Defining the query to search for charging spots
        viewModel.setQuery(query)


        val data = viewModel.getItems()
        data.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    // Show a loading spinner
                    ViewUtils.show(binding.progressBar)
                }
                Status.SUCCESS -> {
                    // Charging spots retrieved successfully
                    val spots = it.data
                    // A SUCCESS with null data leaves the spinner showing.
                    if (spots != null) {
                        // Hide the loading spinner
                        ViewUtils.hide(binding.progressBar)

                        // Submit the list of spots to the RecyclerView adapter
                        adapter.submitList(spots)
                    }
                }
                Status.ERROR -> {
                    // An error occurred while retrieving data
                    // Hide the loading spinner
                    ViewUtils.hide(binding.progressBar)

                    // Log the error message
                    val errorMessage = it.msg
                    AppLog.log("error message: $errorMessage")
                }
                // A null resource changes nothing on screen.
                null -> Unit
            }
        }
    }

    /**
     * A function object that the item click hands to the activity's runAction and that holds the
     * fragment and the tapped model.
     */
    private class NavigateToDetailAction(private val fragment: HomeFragment, private val model: ChargeModel) :
        () -> Unit {
        override fun invoke(): Unit {
            openDetail()
        }

        private fun openDetail() {
            // The navigation is wrapped in a check against the home destination id, so it goes
            // through only under the conditions that FragmentActions.runIfAtDestination applies
            // for R.id.homeFragment.
            FragmentActions.runIfAtDestination(fragment, R.id.homeFragment) {
                navigateToDetail(model, fragment)
            }
        }

        private fun navigateToDetail(model: ChargeModel, fragment: HomeFragment) {
            // The generated directions pass the tapped ChargeModel as the argument of the detail
            // destination.
            val action = HomeFragmentDirections.actionHomeFragmentToDetailFragment(model)
            fragment.findNavController().navigate(action)
        }
    }
}
