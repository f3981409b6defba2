/*
 * Lays out wallpapers in a RecyclerView, with native ad rows mixed in at positions 3, 16 and 29.
 * getItemViewType, getItemCount and onBindViewHolder must agree on those slots. The count adds one
 * row for each slot the list reaches, and a wallpaper row's position is mapped back to a list
 * index by subtracting the ad rows before it. The wallpaper and favorite lists are replaced
 * wholesale, and each replacement rebinds every row. Ad rows ask the activity's ad configuration,
 * when there is one, to fill their layout.
 */
package app.wallpaper.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNativeAdBinding
import app.databinding.ItemWallpaperBinding
import app.resid.DrawableIds
import com.bumptech.glide.Glide
import com.prisanex.WallpaperMainActivity
import com.prisanex.model.WallpaperModel
import com.bumptech.glide.load.engine.DiskCacheStrategy

class WallpaperMainAdapter(private val activity: WallpaperMainActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var favorites: List<WallpaperModel> = emptyList()

    /**
     * Holds wallpapers only. Ad rows exist purely as positions, so from position 4 on, an index
     * here differs from the adapter position.
     */
    private var wallpapers: List<WallpaperModel> = emptyList()

    // Click callbacks
    private var itemClickListener: ((WallpaperModel, Int) -> Unit)? = null
    private var favoriteClickListener: ((WallpaperModel, Boolean) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setWallpapers(newFavList: List<WallpaperModel>) {
        this.wallpapers = newFavList
        // The item count and the position-to-index mapping both change, so every row is rebound.
        notifyDataSetChanged()

    }

    fun setFavorites(newFavList: List<WallpaperModel>) {
        this.favorites = newFavList
        notifyDataSetChanged()

    }
    /**
     * Type 1 is an ad row and type 0 a wallpaper row, and onCreateViewHolder picks the holder by
     * these numbers. The slots here must match the ones in getItemCount and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // Native ad slots
        return if (position == 3 || position == 16 || position == 29) 1
        else 0
    }

     fun setOnFavoriteClickListener(listener: (WallpaperModel, Boolean) -> Unit) {
        favoriteClickListener = listener
    }

    /**
     * One extra row for each ad slot the wallpapers reach: with 10 wallpapers the count is 11, with
     * the ad row at position 3.
     */
    override fun getItemCount(): Int = listOf(3, 16, 29).fold(wallpapers.size) { count, slot -> if (slot <= count) count + 1 else count }

    fun setOnItemClickListener(listener: (WallpaperModel, Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * For example, at position 20 the slots 3 and 16 lie below it, so the row shows
     * wallpapers[18].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder){
            // Wallpaper rows skip the ad rows before them, so the index counts wallpapers only.
            val index = position - listOf(3, 16, 29).count { it < position }
            Glide
                .with(holder.binding.itemContainer)
                .load(wallpapers[index].imageSource)
                .thumbnail(0.6f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.wallpaperImage)

            // Item click
            holder.binding.itemContainer.setOnClickListener {
                // The callback receives the wallpaper's list index, not the adapter position. Any
                // later setWallpapers rebinds the row, which refreshes the captured index.
                itemClickListener?.invoke(wallpapers[index], index)
            }

            // Favorite state
            val isFavorite = favorites.contains(wallpapers[index])
            holder.binding.favoriteButton.setImageResource(
                if (isFavorite) DrawableIds.icFavoriteSelected else DrawableIds.icFavoriteUnselected
            )

            holder.binding.favoriteButton.setOnClickListener {
                // isFavorite is the state captured at bind time. setFavorites rebinds the rows,
                // which refreshes it.
                favoriteClickListener?.invoke(wallpapers[index], isFavorite)
            }

        }
        else  if (holder is NativeAdViewHolder){
            // Ad manager
            val adManager= activity.adsConfigure
            // When adsConfigure is null, this call shows nothing in the ad row.
            adManager?.showNativeAd(activity, holder.binding.layoutNative)

        }
    }

    /**
     * Any viewType other than 0 builds an ad holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                ItemViewHolder(
                    ItemWallpaperBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            } else {
                NativeAdViewHolder(
                    ItemNativeAdBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

    inner class NativeAdViewHolder(val binding: ItemNativeAdBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The root of the item view is itemContainer. onBindViewHolder also uses it as the click
     * target and as the view that Glide's request is tied to.
     */
    inner  class ItemViewHolder(val binding: ItemWallpaperBinding) :
        RecyclerView.ViewHolder(binding.itemContainer)

    companion object

}
