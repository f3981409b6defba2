/*
 * Shows CategoryModel items as tiles and hands a tapped one to onClick. ListAdapter diffs each
 * submitted list with Diff off the main thread and rebinds only the rows that changed.
 */
package categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCategoryBinding
import com.prisanex.model.CategoryModel

/** The Pixabay categories, each tile its image and name. */
class CategoriesAdapter(private val onClick: (CategoryModel) -> Unit) :
    ListAdapter<CategoryModel, CategoriesAdapter.ViewHolder>(Diff) {

    class ViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = getItem(position)
        /**
         * source is a drawable resource id; CategoriesViewModel gives every category the same one.
         */
        holder.binding.icon.setImageResource(category.source)
        holder.binding.title.text = category.name
        /**
         * The listener is set again on every bind, so a recycled holder reports its new category,
         * not the one it showed before.
         */
        holder.binding.root.setOnClickListener { onClick(category) }
    }

    private object Diff : DiffUtil.ItemCallback<CategoryModel>() {
        /**
         * Two items with the same key count as one row, which is rebound in place when
         * areContentsTheSame says it changed.
         */
        override fun areItemsTheSame(oldItem: CategoryModel, newItem: CategoryModel) = oldItem.key == newItem.key

        /**
         * Equality here is CategoryModel.equals, so any difference it sees triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: CategoryModel, newItem: CategoryModel) = oldItem == newItem
    }
}
