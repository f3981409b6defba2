/*
 * Plays one video in an embedded YouTube player. The video id comes from the navigation arguments,
 * and the player view is tied to the view lifecycle. A listener loads the video once the player is
 * ready, shows a toast on errors and tells VideoMainActivity when playback ends.
 */
package com.video.ui.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.video.VideoMainActivity
import fh.ToastHelper
import app.util.function.LayoutRes
import app.util.function.StringRes
import lh.VideoDetailBinding
import nh.VideoDetailFragmentArgs

class VideoDetailFragment : Fragment(LayoutRes.portraitLayout) {

    /**
     * Assigned only in onReady, so it stays null until the player has finished initialising.
     */
    private var youTubePlayer: YouTubePlayer? = null
    private lateinit var binding: VideoDetailBinding
    @get:JvmName("navigationArgs")
    private val args: VideoDetailFragmentArgs by navArgs()
    /**
     * When the argument is null, initPlayer is never called, so no listener is attached and
     * nothing is loaded.
     */
    private var videoId: String? = null

    private fun getArgs(): VideoDetailFragmentArgs {
        return args
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding must happen before initPlayer, which reads youtubePlayerView from it.
        binding = VideoDetailBinding.bind(view)

        // initializing the youtube player if video is available
        videoId = getArgs().getVideoId()
        videoId?.let { initPlayer(it) }
    }

    private fun initPlayer(videoId: String) {
        binding.youtubePlayerView.also {
            // The player view is handed to the view's lifecycle before the listener is attached,
            // so it is released with the view.
            viewLifecycleOwner.lifecycle.addObserver(it)
        }.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {

            // checking if some player error is occurred
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                super.onError(youTubePlayer, error)
                // activity is null if the fragment is detached when the error arrives; no toast is
                // shown then.
                activity?.let {
                    ToastHelper.showToast(it, getString(StringRes.defaultString))
                }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                super.onStateChange(youTubePlayer, state)

                // Only ENDED is handled; other states such as paused or buffering are ignored. The
                // host is cast to VideoMainActivity and given an empty callback.
                if (state == PlayerState.ENDED) {
                    (activity as VideoMainActivity).onVideoEnded { }
                }
            }

            override fun onReady(youTubePlayer: YouTubePlayer) {

                // loadVideo below uses initPlayer's videoId parameter, not the field; the stored
                // player is kept for later use by the fragment.
                this@VideoDetailFragment.youTubePlayer = youTubePlayer

                // handing the video id to the player, starting at second 0
                this@VideoDetailFragment.youTubePlayer?.loadVideo(
                    videoId, 0f
                )
            }
        })
    }
}
