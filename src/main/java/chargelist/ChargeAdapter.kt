/*
 * Shows ChargeModel items as tiles that reuse the category tile layout, with the image loaded from
 * a source by Glide, and hands a tapped item to onClick. ListAdapter diffs each submitted list by
 * id and rebinds only the rows that changed.
 */
package chargelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCategoryBinding
import com.bumptech.glide.Glide
import com.zenvafen.model.ChargeModel

/** The charging screens, each its image and name; a tap tells onClick. */
class ChargeAdapter(private val onClick: (ChargeModel) -> Unit) :
    ListAdapter<ChargeModel, ChargeAdapter.ViewHolder>(Diff) {

    class ViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * Glide.with(view) ties the load to the view's fragment or activity lifecycle. Calling
         * into on a recycled ImageView cancels that view's earlier load, so a stale image never
         * lands on a reused tile.
         */
        Glide.with(holder.binding.root).load(item.imageSource).into(holder.binding.icon)
        holder.binding.title.text = item.name
        /**
         * The listener is set again on every bind, so a recycled holder reports its current item.
         */
        holder.binding.root.setOnClickListener { onClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<ChargeModel>() {
        /**
         * id decides row identity, so the same id with a new name or image is rebound in place
         * rather than added again.
         */
        override fun areItemsTheSame(oldItem: ChargeModel, newItem: ChargeModel) = oldItem.id == newItem.id

        /**
         * Equality here is ChargeModel.equals.
         */
        override fun areContentsTheSame(oldItem: ChargeModel, newItem: ChargeModel) = oldItem == newItem
    }
}
