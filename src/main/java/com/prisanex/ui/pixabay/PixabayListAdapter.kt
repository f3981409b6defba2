/*
 * Binds paged Pixabay images into item_wallpaper rows and reports taps and hearts to a Listener.
 * The favourite state is a set of large image URLs. submitFavourites replaces the set whole, and
 * each bind reads it to pick the heart icon.
 */
package com.prisanex.ui.pixabay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemWallpaperBinding
import app.resid.DrawableIds
import com.bumptech.glide.Glide
import com.prisanex.model.PixabayContent

/** The paged Pixabay images, each with a heart that shows and toggles its favourite. */
class PixabayListAdapter(private val listener: Listener) :
    PagingDataAdapter<PixabayContent, PixabayListAdapter.ViewHolder>(Diff) {

    interface Listener {
        fun onItemClick(content: PixabayContent, position: Int)

        fun onFavouriteChanged(content: PixabayContent, isFavourite: Boolean)
    }

    private var favourites: Set<String> = emptySet()

    class ViewHolder(val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.itemContainer)

    /** Favourites are matched by their large image. */
    fun submitFavourites(contents: List<PixabayContent>) {
        favourites = contents.map { it.largeURL }.toSet()
        // Rebinds every row, because any of them may have changed favourite state.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and such a row is left
        // unbound.
        val content = getItem(position) ?: return
        val isFavourite = content.largeURL in favourites
        Glide.with(holder.binding.itemContainer).load(content.thumbURL).into(holder.binding.wallpaperImage)
        holder.binding.favoriteButton.setImageResource(
            if (isFavourite) DrawableIds.icFavoriteSelected else DrawableIds.icFavoriteUnselected
        )
        holder.binding.itemContainer.setOnClickListener { listener.onItemClick(content, position) }
        // The listener gets the state as it was at bind time, so the listener decides whether the
        // tap adds or removes. For example, a selected heart reports true.
        holder.binding.favoriteButton.setOnClickListener { listener.onFavouriteChanged(content, isFavourite) }
    }

    private object Diff : DiffUtil.ItemCallback<PixabayContent>() {
        /**
         * Rows are matched by itemId and redrawn only when equals reports that the content
         * changed.
         */
        override fun areItemsTheSame(oldItem: PixabayContent, newItem: PixabayContent) = oldItem.itemId == newItem.itemId

        override fun areContentsTheSame(oldItem: PixabayContent, newItem: PixabayContent) = oldItem == newItem
    }
}
