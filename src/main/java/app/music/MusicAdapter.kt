/*
 * Shows MusicModel names in a RecyclerView and reports taps on a row's name or its more button
 * through callbacks set by the caller. submitList replaces the whole list and redraws every row.
 * The row count is one more than the list size, so the last position is an extra row with empty
 * text and no listeners.
 */
package app.music

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.music.MusicModel
import databinding.ItemMusicBinding

@SuppressLint("NotifyDataSetChanged")
class MusicAdapter : RecyclerView.Adapter<MusicAdapter.ViewHolder>() {
    private var musicList: List<MusicModel> = listOf()

    private var onItemClick: ((MusicModel, Int) -> Unit)? = null
    private var onMoreClick: ((MusicModel, Int) -> Unit)? = null

    inner class ViewHolder(val binding: ItemMusicBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The position equal to size is the extra row; with an empty list, the single row 0 also
        // takes the else branch.
        if (musicList.isNotEmpty() && position != musicList.size) {
            holder.binding.musicName.text = musicList[position].musicName

            // The click reads musicList when tapped but passes the position captured at bind time.
            holder.binding.musicName.setOnClickListener {
                onItemClick?.invoke(musicList[position], position)
            }

            holder.binding.moreButton.setOnClickListener {
                onMoreClick?.invoke(musicList[position], position)
            }
        } else {
            // A recycled holder keeps no song's name or clicks.
            holder.binding.musicName.text = ""
            holder.binding.musicName.setOnClickListener(null)
            holder.binding.moreButton.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        // For example, 3 songs give 4 rows: positions 0 to 2 show songs and position 3 is blank.
        return musicList.size + 1
    }

    fun setOnItemClickListener(listener: (MusicModel, Int) -> Unit) {
        onItemClick = listener
    }

    fun setOnMoreClickListener(listener: (MusicModel, Int) -> Unit) {
        onMoreClick = listener
    }

    fun submitList(newList: List<MusicModel>) {
        musicList = newList
        notifyDataSetChanged()
    }
}
