/*
 * Shows paged GIF results, each row loading its preview_gif image with Glide and drawing a heart
 * from a set of favourite preview URLs. submitList swaps that set and rebinds every row. Taps on a
 * row or on its heart go to the listener with the item.
 */
package app.gif

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemWallpaperBinding
import app.resid.DrawableIds
import com.bumptech.glide.Glide
import com.landeza.GifSubContent
import com.landeza.room.FavModel

/** The paged GIFs or stickers, each with a heart that shows and toggles its favourite. */
class GifContentAdapter(private val context: Context, private val listener: Listener) :
    PagingDataAdapter<GifSubContent, GifContentAdapter.ViewHolder>(Diff) {

    interface Listener {
        fun onFavoriteToggled(isFavorite: Boolean, gifSubContent: GifSubContent)

        fun onItemClick(gifSubContent: GifSubContent)
    }

    /**
     * Holds the preview URLs of the favourites; rows are compared against these strings, not
     * against FavModel objects.
     */
    private var favourites: Set<String> = emptySet()

    class ViewHolder(val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.itemContainer)

    /** Favourites are matched by their preview URL. */
    fun submitList(favs: List<FavModel>) {
        favourites = favs.map { it.previewUrl }.toSet()
        // Favourites may change any row, so the whole range is rebound rather than diffed.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item leaves the row as it was last bound.
        val gif = getItem(position) ?: return
        val isFavorite = gif.images.preview_gif.url in favourites
        Glide.with(context).load(gif.images.preview_gif.url).into(holder.binding.wallpaperImage)
        holder.binding.favoriteButton.setImageResource(
            if (isFavorite) DrawableIds.icFavoriteSelected else DrawableIds.icFavoriteUnselected
        )
        holder.binding.itemContainer.setOnClickListener { listener.onItemClick(gif) }
        // isFavorite is the value at bind time; the heart and this flag only change after
        // submitList brings a new set.
        holder.binding.favoriteButton.setOnClickListener { listener.onFavoriteToggled(isFavorite, gif) }
    }

    private object Diff : DiffUtil.ItemCallback<GifSubContent>() {
        /**
         * Items are the same when their original URLs match, even if their previews differ;
         * contents are compared with the model's equals.
         */
        override fun areItemsTheSame(oldItem: GifSubContent, newItem: GifSubContent) =
            oldItem.images.original.url == newItem.images.original.url

        override fun areContentsTheSame(oldItem: GifSubContent, newItem: GifSubContent) = oldItem == newItem
    }
}
