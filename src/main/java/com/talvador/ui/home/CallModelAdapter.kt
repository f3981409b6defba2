/*
 * Feeds a RecyclerView with call cards interleaved with native-ad rows at fixed adapter positions
 * 4, 11 and 18. Item count and binding convert between row positions and model indices by counting
 * the ad slots before a row. Each card loads its image with Glide, shows a randomly drawn caller
 * from CallMainActivity.fakeCallers and reports taps through onCallModelSelected. The view-type
 * ids sit in a companion object, so every adapter instance shares them, and currentAdViewType
 * exposes the ad id to other code.
 */
package com.talvador.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvador.activity.CallMainActivity
import com.talvador.model.CallModel
import f6.ImageOptions
import h7.ItemNativeAdBinding
import h7.ItemCallBinding
import kotlin.random.Random

class CallModelAdapter(
    private val activity: CallMainActivity,
    private val onCallModelSelected: (CallModel) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced whole by submitList; it starts empty, so getItemCount is 0 until the first list
     * arrives.
     */
    private var callModels = listOf<CallModel>()

    companion object {
        private var adViewType = 0
        private var contentViewType = 1
        // These count rows, ads included, not model indices: with 20 models there are 23 rows, and
        // rows 4, 11 and 18 are ads.
        private val AD_POSITIONS = listOf(4, 11, 18)

        fun currentAdViewType(): Int {
            return adViewType
        }
    }

    fun submitList(newCallModels: List<CallModel>) {
        callModels = newCallModels
        // There is no diffing, so every visible row is rebound, which also redraws each card's
        // random caller.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One ad row for each ad slot the models reach: 10 models give 12 rows, an empty list none.
        return AD_POSITIONS.fold(callModels.size) { count, slot -> if (slot <= count) count + 1 else count }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the three listed positions are ads, so every row past 18 is a card however long the
        // list grows.
        return if (position in AD_POSITIONS) adViewType else contentViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CallViewHolder -> {
                if (callModels.isEmpty()) {
                    return
                }
                // Cards skip the ad rows before them, so the index counts models only.
                val curItem = callModels[position - AD_POSITIONS.count { it < position }]
                val binding = (holder as CallViewHolder).binding
                Glide.with(binding.root)
                    .load(curItem.imageSource)
                    .sizeMultiplier(0.7f)
                    .apply(ImageOptions.options)
                    .into(binding.ivCall)
                binding.root.setOnClickListener {
                    onItemClicked(curItem, it)
                }

                // A new index from 0 to 4 is drawn on every bind, so a recycled or rebound card
                // can show a different name and number; !! throws if fakeCallers has no entry at
                // that index.
                val index = Random.nextInt(5)
                val fakeCaller = CallMainActivity.fakeCallers[index]!!

                binding.ivProfile.setImageResource(fakeCaller.image)
                binding.tvName.text = fakeCaller.name
                binding.tvNumber.text = fakeCaller.number
            }

            is AdViewHolder -> {
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Any view type other than adViewType, not only contentViewType, inflates a call card.
            viewType == adViewType -> {
                val binding = ItemNativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AdViewHolder(binding)
            }
            else -> {
                val binding =
                    ItemCallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CallViewHolder(binding)
            }
        }
    }

    /**
     * The clicked view is ignored; only the model is passed to the callback.
     */
    private fun onItemClicked(curItem: CallModel, v: View) {
        onCallModelSelected(curItem)
    }


    inner class CallViewHolder(val binding: ItemCallBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AdViewHolder(private val binding: ItemNativeAdBinding) :
        RecyclerView.ViewHolder(binding.root)


}
