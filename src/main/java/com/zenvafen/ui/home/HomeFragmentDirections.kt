/*
 * Builds the list-to-detail action, putting the ChargeModel under chargeModel, the key
 * ChargeDetailFragment reads back.
 */
package com.zenvafen.ui.home

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import charge.R
import com.zenvafen.model.ChargeModel
import navigation.Directions

/** The actions of the charging list, written by hand (no Safe Args here). */
object HomeFragmentDirections {
    fun actionHomeFragmentToDetailFragment(model: ChargeModel): NavDirections =
        Directions(R.id.actionHomeFragmentToDetailFragment, bundleOf("chargeModel" to model))
}
