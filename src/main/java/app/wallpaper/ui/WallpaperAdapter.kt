/*
 * Shows wallpapers in a RecyclerView. A list passed to submitList is diffed on a background thread
 * by an AsyncListDiffer, and the differ's current list then drives the item count and binding.
 * Each row loads its image with Glide. Its favorite icon is chosen by checking membership in a
 * separate favorite list, which setFavoriteList replaces and which triggers a full rebind. Row and
 * favorite taps go to callbacks that the owner may set; while a callback is unset, its tap does
 * nothing.
 */
package app.wallpaper.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.resid.DrawableIds
import app.resid.LayoutIds
import app.resid.ViewIds
import com.bumptech.glide.Glide
import com.prisanex.model.WallpaperModel
import com.bumptech.glide.load.engine.DiskCacheStrategy

class WallpaperAdapter(private val context: Context) :
    RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {

    // Wallpapers currently marked as favorite
    private var favoriteList: List<WallpaperModel> = emptyList()

    // Click callbacks
    private var itemClickListener: ((WallpaperModel, Int) -> Unit)? = null
    /**
     * Receives the tapped wallpaper and whether it was a favorite when its row was last bound, not
     * its state at tap time.
     */
    private var favoriteClickListener: ((WallpaperModel, Boolean) -> Unit)? = null

    // DiffUtil
    private val diffCallback = DiffCallback()
    /**
     * Passing this adapter lets the differ send its computed inserts, removes, moves and changes
     * straight to the adapter's notify calls.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    // ----------------
    // Public API
    // ----------------

    fun setFavoriteList(newFavList: List<WallpaperModel>) {
        favoriteList = newFavList
        // Any row's icon may change, and no diff is run for favorites, so every visible row is
        // rebound.
        notifyDataSetChanged()

    }


    fun setOnFavoriteClickListener(listener: (WallpaperModel, Boolean) -> Unit) {
        favoriteClickListener = listener
    }

    fun setOnItemClickListener(listener: (WallpaperModel, Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Until a pending submitList diff finishes, this still returns the previous list.
     */
    fun getCurrentList(): List<WallpaperModel> {
        return differ.currentList
    }

    // ----------------
    // ViewHolder
    // ----------------

    class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder and reused on every rebind.
         */
        val root: ConstraintLayout = itemView.findViewById(ViewIds.itemRoot)
        val wallpaperImage: ImageView = itemView.findViewById(ViewIds.wallpaperImage)
        val favoriteButton: ImageView = itemView.findViewById(ViewIds.favoriteButton)
    }

    /**
     * Only one row type exists, so viewType is ignored. Passing false for attachToRoot leaves
     * attaching the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.itemWallpaper, parent, false)
        return WallpaperViewHolder(view)
    }

    // ----------------
    // Binding with Glide + favorites
    // ----------------

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        // position indexes the same current list that getItemCount reports, so the two stay in
        // step.
        val item = getCurrentList()[position]

        // Load image with Glide
        Glide
            .with(context)
            .load(item.imageSource)
            .thumbnail(0.6f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.wallpaperImage)

        // Item click
        // Clicks read the holder's position at click time, as a diff can move a row without
        // binding it again.
        holder.root.setOnClickListener {
            val at = holder.bindingAdapterPosition
            itemClickListener?.invoke(getCurrentList()[at], at)
        }

        // Favorite state
        val isFavorite = favoriteList.contains(item)
        // contains compares items with WallpaperModel's equals, so a favorite counts when an equal
        // object is in the list, not only the same instance.
        holder.favoriteButton.setImageResource(
            if (isFavorite) DrawableIds.icFavoriteSelected else DrawableIds.icFavoriteUnselected
        )

        holder.favoriteButton.setOnClickListener {
            // isFavorite is the value captured at this bind. The full rebind in setFavoriteList
            // refreshes it after the favorites change.
            favoriteClickListener?.invoke(getCurrentList()[holder.bindingAdapterPosition], isFavorite)
        }
    }

    // ----------------
    // List updates
    // ----------------

    override fun getItemCount(): Int = getCurrentList().size

    fun submitList(value: List<WallpaperModel>) {

        // Returns before the diff completes, so getCurrentList and getItemCount may still show
        // the previous list right after this call.
        differ.submitList(value)
    }



    class DiffCallback : DiffUtil.ItemCallback<WallpaperModel>() {
        /**
         * Identity rests on hashCode alone, so whether an old and a new entry count as the same
         * item follows WallpaperModel's hashCode.
         */
        override fun areItemsTheSame(
            oldItem: WallpaperModel,
            newItem: WallpaperModel
        ): Boolean = oldItem.hashCode() == newItem.hashCode()

        /**
         * This is called only for pairs judged the same. A different imageSource marks the row as
         * changed, so it is rebound and loads the new image.
         */
        override fun areContentsTheSame(
            oldItem: WallpaperModel,
            newItem: WallpaperModel
        ): Boolean = oldItem.imageSource == newItem.imageSource
    }
}
