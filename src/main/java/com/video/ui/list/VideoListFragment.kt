/*
 * Lists the host's videos vertically with a heart on each row. Two observers feed the private
 * adapter: one with the host's shared video list and one with the stored favourite ids. Each
 * observer replaces its field and redraws every row. A tap runs the host's interstitial and then
 * navigates with the video's id. A heart inserts the video through the fragment's FavViewModel,
 * and the change comes back through the second observer.
 */
package com.video.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resid.DrawableIds
import com.video.R
import com.video.VideoMainActivity
import com.video.VideoModel
import com.video.room.FavViewModel

/** The module's videos: a tap plays one, a heart keeps it among the favourite videos. */
class VideoListFragment : Fragment(R.layout.fragment_video_list) {
    private val favViewModel: FavViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires VideoMainActivity as host, since it owns the video list and the
        // interstitial.
        val host = activity as VideoMainActivity
        val adapter = VideoAdapter(
            onClick = { video ->
                host.showInterstitialThen {
                    findNavController().navigate(R.id.actionVideoListToVideoDetail, bundleOf("videoId" to video.videoId))
                }
            },
            onFavourite = { video -> favViewModel.insertVideo(video) }
        )
        ViewCompat.requireViewById<RecyclerView>(view, R.id.videoList).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // LiveData hands a new observer its latest value, so returning to this screen shows the
        // list loaded earlier without reloading.
        host.videos.observe(viewLifecycleOwner) { adapter.videos = it; adapter.notifyDataSetChanged() }
        favViewModel.getVideos().observe(viewLifecycleOwner) { favs ->
            adapter.favourites = favs.map { it.videoId }.toSet()
            adapter.notifyDataSetChanged()
        }
    }

    private class VideoAdapter(
        private val onClick: (VideoModel) -> Unit,
        private val onFavourite: (VideoModel) -> Unit
    ) : RecyclerView.Adapter<VideoAdapter.ViewHolder>() {
        var videos: List<VideoModel> = emptyList()
        var favourites: Set<String> = emptySet()

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = ViewCompat.requireViewById(view, R.id.videoTitle)
            val heart: ImageView = ViewCompat.requireViewById(view, R.id.favoriteButton)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false))

        override fun getItemCount() = videos.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val video = videos[position]
            holder.title.text = video.title
            holder.heart.setImageResource(
                if (video.videoId in favourites) DrawableIds.icFavoriteSelected else DrawableIds.icFavoriteUnselected
            )
            // The handlers capture the bound video rather than the position, so they act on the
            // row's own item.
            holder.itemView.setOnClickListener { onClick(video) }
            holder.heart.setOnClickListener { onFavourite(video) }
        }
    }
}
