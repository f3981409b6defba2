/*
 * Compares each position's view type with the adapter's current ad type on every call, so ad rows
 * need no stored positions.
 */
package com.talvador.ui.home

import androidx.recyclerview.widget.GridLayoutManager

/** Ad rows span both columns of the grid; cards take one. */
class CallHomeSpanSizeLookup(private val adapter: CallModelAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) =
        if (adapter.getItemViewType(position) == CallModelAdapter.currentAdViewType()) 2 else 1
}
