/*
 * Guards fragment actions against stale navigation and wires clicks to views by id.
 */
package utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.fragment.findNavController

/**
 * Click and navigation guards for fragments in a nav graph.
 */
object FragmentActions {
    /**
     * Runs action only while destinationId is the current destination, or the nested graph that
     * holds it, so a second tap cannot navigate again from a screen already left.
     */
    fun runIfAtDestination(fragment: Fragment, destinationId: Int, action: () -> Unit) {
        // hierarchy walks from the current destination up through its parent graphs; with no
        // current destination the null test fails and action does not run.
        if (fragment.findNavController().currentDestination?.hierarchy?.any { it.id == destinationId } == true) action()
    }

    /** Runs action when the fragment's view viewId is clicked. */
    fun setOnClickAction(fragment: Fragment, viewId: Int, action: () -> Unit) {
        // requireView throws if the fragment has no view yet.
        ViewCompat.requireViewById<View>(fragment.requireView(), viewId).setOnClickListener { action() }
    }
}
