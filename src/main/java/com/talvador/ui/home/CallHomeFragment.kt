/*
 * Shows a two-column grid of call cards for the category held by CallMainActivity and fills
 * binding.layoutNative with a native ad on each resume. Card taps go through the activity's
 * showAdThen before navigating to the detail screen with the tapped CallModel.
 */
package com.talvador.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.talvador.activity.CallMainActivity
import resources.LayoutIds
import resources.ViewIds
import app.log.AppLog
import app.music.Status
import utils.FragmentActions
import h7.FragmentCallHomeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import m7.CallHomeViewModel

class CallHomeFragment : Fragment(LayoutIds.layoutIdSlot06) {
    private val viewModel: CallHomeViewModel by viewModels()
    private lateinit var binding: FragmentCallHomeBinding

    /**
     * onViewCreated runs before onResume, so binding is already set here; when adManager is null
     * the native ad call is skipped but prepareAds still runs.
     */
    override fun onResume() {
        super.onResume()
        (activity as CallMainActivity).prepareAds()
        (activity as CallMainActivity).adManager?.showNativeAd(
            requireActivity(),
            binding.layoutNative
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCallHomeBinding.bind(view)


        // The lambda receives the tapped CallModel as it, and navigation happens only inside
        // showAdThen's callback and only when runIfAtDestination's check against
        // ViewIds.viewIdSlot02 lets it through.
        val adapter = CallModelAdapter(activity as CallMainActivity) {
            (activity as CallMainActivity).showAdThen {
                FragmentActions.runIfAtDestination(this, ViewIds.viewIdSlot02) {
                    findNavController().navigate(CallHomeFragmentDirections.actionCallHomeFragmentToCallDetailFragment(it))
                }
            }
        }



        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = CallHomeSpanSizeLookup(adapter)
        binding.rvCall.layoutManager = layoutManager
        binding.rvCall.adapter = adapter

        (activity as CallMainActivity).categoryArg?.let {
            viewModel.setCategory(it)
            viewModel.calls.observe(viewLifecycleOwner) { calls ->
                if (calls.status == Status.SUCCESS) {
                    val myList = calls.data
                    if (myList != null) {
                        AppLog.log("myList.size:${myList.size}")

                        // Keep the progress bar up briefly before revealing the list
                        lifecycleScope.launch {
                            delay(1500)
                            binding.progressBar.isVisible = false
                            binding.rvCall.isVisible = true
                            adapter.submitList(myList)
                        }
                    }
                }
            }
        }


    }
}
