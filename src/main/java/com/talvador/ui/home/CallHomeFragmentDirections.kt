/*
 * Builds the action from the theme grid to the call detail, carrying the chosen CallModel under
 * the callModel key that CallDetailFragment reads back.
 */
package com.talvador.ui.home

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.talvador.R
import com.talvador.model.CallModel
import navigation.Directions

/** The actions of the call-theme grid, written by hand (no Safe Args here). */
object CallHomeFragmentDirections {
    fun actionCallHomeFragmentToCallDetailFragment(callModel: CallModel): NavDirections =
        Directions(R.id.actionCallHomeFragmentToCallDetailFragment, bundleOf("callModel" to callModel))
}
