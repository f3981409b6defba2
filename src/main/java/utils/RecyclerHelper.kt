/*
 * Sets up RecyclerView behaviour: attach adds a LinearSnapHelper so a fling stops on an item, and
 * configure lays items out in three grid columns.
 */
package utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

object RecyclerHelper {
    /** Makes a fling settle with an item in place. */
    fun attach(recyclerView: RecyclerView) {
        LinearSnapHelper().attachToRecyclerView(recyclerView)
    }
}

/** Lays the list out as a three-column grid. */
fun RecyclerView.configure() {
    layoutManager = GridLayoutManager(context, 3)
}
