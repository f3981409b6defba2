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
import f6.j_2

class WallpaperMainAdapter(private val activity: WallpaperMainActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var favorites: List<WallpaperModel> = emptyList()

    private var wallpapers: List<WallpaperModel> = emptyList()

    // Click callbacks
    private var itemClickListener: ((WallpaperModel, Int) -> Unit)? = null
    private var favoriteClickListener: ((WallpaperModel, Boolean) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setWallpapers(newFavList: List<WallpaperModel>) {
        this.wallpapers = newFavList
        // Both lists affect every row, so a full rebind is used rather than diffing.
        notifyDataSetChanged()

    }

    fun setFavorites(newFavList: List<WallpaperModel>) {
        this.favorites = newFavList
        notifyDataSetChanged()

    }
    /**
     * Positions 3, 16 and 29 are ad rows (type 1); every other position is a wallpaper row (type
     * 0).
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
     * Three extra rows for the ad slots. With 10 wallpapers the count is 13, and ad rows take
     * positions 3 among them.
     */
    override fun getItemCount(): Int = wallpapers.size + 3

    fun setOnItemClickListener(listener: (WallpaperModel, Int) -> Unit) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder){
            // Wallpaper rows index wallpapers by raw adapter position, so rows past the list end
            // are left unbound instead of indexing out of range.
            if (wallpapers.isEmpty() || wallpapers.size<=position)
                return
            Glide
                .with(holder.binding.itemContainer)
                .r(wallpapers[position].imageSource)
                .h0(0.6f)
                .i(j_2.a)
                .into(holder.binding.wallpaperImage)

            // Item click
            holder.binding.itemContainer.setOnClickListener {
                itemClickListener?.invoke(wallpapers[position], position)
            }

            // Favorite state
            val isFavorite = favorites.contains(wallpapers[position])
            holder.binding.favoriteButton.setImageResource(
                if (isFavorite) DrawableIds.icFavoriteSelected else DrawableIds.icFavoriteUnselected
            )

            holder.binding.favoriteButton.setOnClickListener {
                // Favorite state is captured at bind time, so the listener receives the state
                // before this click.
                favoriteClickListener?.invoke(wallpapers[position], isFavorite)
            }

        }
        else  if (holder is NativeAdViewHolder){
            // Ad manager
            val adManager= activity.getAdsConfigure()
            // When no ad configuration is available, the ad row stays empty.
            adManager?.showNativeAd(activity, holder.binding.layoutNative)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than 0 inflates an ad row.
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
     * itemContainer is the root, and Glide ties each image request to it.
     */
    inner  class ItemViewHolder(val binding: ItemWallpaperBinding) :
        RecyclerView.ViewHolder(binding.itemContainer)

    companion object

}
