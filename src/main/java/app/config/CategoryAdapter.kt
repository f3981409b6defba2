/*
 * Shows every HomeCategory constant as a row in a RecyclerView, in enum declaration order, and
 * reports taps to the onItemClicked callback. onCreateViewHolder inflates an ItemCategoryBinding.
 * onBindViewHolder fills its icon and title from the category's resources and sets a click
 * listener that passes that category through handleClick.
 */
package app.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCategoryBinding

class CategoryAdapter(
    private val onItemClicked: (HomeCategory) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * The row count and order follow HomeCategory's declaration, so adding a constant adds a row.
     */
    private val items = HomeCategory.values().toList()

    class CategoryViewHolder(
        val binding: ItemCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int
    ) {
        val item = items[position]

        holder.binding.apply {
            icon.setImageResource(item.iconRes)
            title.setText(root.context.getString(item.titleRes))

            // The listener is replaced on every bind, so a recycled row reports the category now
            // bound to it, not an earlier one.
            root.setOnClickListener {
                handleClick(item, it)
            }
        }
    }

    private fun handleClick(item: HomeCategory,view: View){
        onItemClicked(item)
    }

    override fun getItemCount(): Int = items.size
}
