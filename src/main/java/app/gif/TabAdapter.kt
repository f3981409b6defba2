/*
 * Lists tab titles as plain TextViews and reports taps by position. ListAdapter diffs each new
 * list against the old one on a background thread before it updates rows.
 */
package app.gif

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.landeza.R

/** One tab per title; a tap tells onTabClick its index. */
class TabAdapter(private val onTabClick: (Int) -> Unit) : ListAdapter<String, TabAdapter.ViewHolder>(Diff) {
    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    /**
     * The layout's root must be a TextView, or the cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tab, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = getItem(position)
        /**
         * The position is read at tap time, so it follows moves; during a removal it can be
         * RecyclerView.NO_POSITION, which is -1, and that is passed on as it is.
         */
        holder.title.setOnClickListener { onTabClick(holder.bindingAdapterPosition) }
    }

    private object Diff : DiffUtil.ItemCallback<String>() {
        /**
         * Equal titles are treated as the same item when diffing.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
