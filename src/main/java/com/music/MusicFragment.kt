/*
 * Shows the songs that match the activity's key, runs a MusicService that plays them, and mirrors
 * its state in a player bar. onViewCreated reaches setupList either directly or after an
 * interstitial. When the view model reports success, the matching songs go to the adapter and to
 * Paper storage, the service is started and bound, and the controls are wired. Once the binding
 * connects, observeService ties the service's LiveData to the seek bar, time labels, title and
 * play button. Clicks and seek gestures reach the service through the nullable musicService, so
 * they do nothing until it connects.
 */
package com.music

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import databinding.FragmentMusicBinding
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.music.DrawableResources
import app.music.LayoutIds
import app.music.MusicAdapter
import app.music.MusicViewModel
import app.music.Status
import app.music.ViewIds
import uihelpers.RecyclerViewHelper

class MusicFragment : Fragment(LayoutIds.fragmentMusic) {

    private val viewModel by viewModels<MusicViewModel>()

    private val adapter by lazy { MusicAdapter() }

    /**
     * Holds only the songs whose key matches; the adapter shows this list, and the currentIndex
     * observer indexes into it.
     */
    private var songs = mutableListOf<MusicModel>()

    private lateinit var binding: FragmentMusicBinding


    /**
     * Values are read as milliseconds, so 185000 shows "03:05". Only minutes and seconds are kept,
     * so 3725000 (over an hour) shows "02:05".
     */
    private val timeFormat by lazy {
        // Durations are not dates, so no time zone offset may apply to them.
        SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    /**
     * Stays null until onServiceConnected runs, which is why every call on it uses a safe call.
     */
    var musicService: MusicService? = null

    private var filteredSongs = listOf<MusicModel>()

    /**
     * Takes the result of bindService and goes back to false when the service disconnects.
     */
    var bound = false

    private var songsLoaded = false

    private fun startMusicService() {
        // A started service keeps running after unbind until it is stopped, unlike one that is
        // only bound.
        val serviceIntent = Intent(activity as MusicMainActivity, MusicService::class.java)
        (activity as MusicMainActivity).startService(serviceIntent)
        // Controls are wired before the binding connects; until then their clicks reach a null
        // musicService and do nothing.
        setupControls()
    }


    private fun unbindMusicService() {
        val serviceIntent = Intent(activity as MusicMainActivity, MusicService::class.java)
        (activity as MusicMainActivity).unbindService(serviceConnection)
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The cast works only while the service hands back its own MusicBinder in the same
            // process.
            val binder = iBinder as MusicService.MusicBinder
            musicService = binder.getService()
            bound = true
            observeService()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            bound = false
        }
    }

    override fun onDestroyView() {
        // unbindService throws if this connection was never bound, so the flag, set when the bind
        // is asked for, guards it.
        if (bound) {
            unbindMusicService()
        }
        super.onDestroyView()
    }

    private fun setupList() {
        binding.songList.setHasFixedSize(true)
        binding.songList.adapter = adapter
        RecyclerViewHelper.setup(binding.songList)
        // Only SUCCESS with non-null data acts; other statuses and null data leave the screen
        // unchanged.
        viewModel.allMusics.observe(viewLifecycleOwner) {
            it?.let { resources ->
                when (resources.status) {
                    Status.SUCCESS -> {
                        resources.data?.let { songList ->
                            filteredSongs = songList
                            songsLoaded = true

                            // With a null key nothing further happens: no list, no service, no ad.
                            // Keys a, b, a over three songs keep the first and third, in order.
                            val key = (activity as MusicMainActivity).getKey()
                            key?.let {
                                songs.clear()
                                for (song in songList) {
                                    if (song.key == it) {
                                        songs.add(song)
                                    }
                                }
                                adapter.submitList(songs)

                                // Saves the filtered list under a fixed Paper key, so the next
                                // write replaces it.
                                Paper.book().write("paper_songs_key", songs)

                                // Starting comes before binding; BIND_AUTO_CREATE would also
                                // create the service, but only for as long as it stays bound.
                                startMusicService()
                                bindMusicService()

                                // This runs in the fragment's lifecycleScope, so the one-second
                                // wait is cancelled if the fragment is destroyed first.
                                lifecycleScope.launch {
                                    delay(1000)
                                    (activity as MusicMainActivity).getModuleIntersConfigure()?.showNativeAd(
                                        requireActivity(),
                                        binding.nativeLarge
                                    )
                                }

                            }

                        }
                    }

                    else -> {

                    }
                }
            }
        }

        setupSongClicks()
        adapter.setOnItemClickListener { view, position ->
            sendAnalyticsEvent("music_item_clicked")
            // The adapter position is passed to the service unchanged, starting at 0 ms, so it
            // must line up with the order of songs.
            musicService?.seekToPosition(position, 0)

        }

    }

    private fun sendAnalyticsEvent(
        eventName: String,
    ) {
        (activity as MusicMainActivity).getModuleIntersConfigure()?.sendEvent(eventName)
    }

    private fun setupSongClicks() {
        adapter.setOnMoreClickListener { song, view ->
            findNavController().currentDestination?.let {
                // Navigation only starts while this fragment is the current destination, so a late
                // click after leaving it does not run an action from the wrong place.
                if (it.id == ViewIds.musicFragment) {
                    (activity as MusicMainActivity).showInterstitialThen {
                        findNavController().navigate(
                            MusicFragmentDirections.actionMusicFragmentToMusicDetailFragment(
                                song.musicName,
                                song.musicUrl
                            )
                        )
                    }
                }
            }


        }
    }

    private fun observeService() {
        // The boolean picks between the two drawables: true shows the loading icon, false the
        // error icon.
        musicService?.playingState?.observe(viewLifecycleOwner, Observer {
            binding.player.playPauseButton.setBackgroundResource(
                if (it) DrawableResources.loadingIcon else DrawableResources.errorIcon
            )
        })

        musicService?.duration?.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The seek bar range is the duration itself, so progress and position share the
                // same millisecond units.
                binding.player.seekBar.max = it
                binding.player.duration.text = timeFormat.format(it)
            }
        })

        musicService?.currentPosition?.observe(viewLifecycleOwner, {
            it?.let {
                binding.player.seekBar.progress = it
                binding.player.currentTime.text = timeFormat.format(it)
            }
        })

        // The index is used directly on songs, so it counts within the filtered list.
        musicService?.currentIndex
            ?.observe(viewLifecycleOwner, Observer {
                it?.let { index ->
                    val item = songs[index]
                    binding.player.title.text = item.musicName
                    binding.player.root.visibility = View.VISIBLE
                }
            })

    }

    private fun setupControls() {
        binding.player.prevButton.setOnClickListener { onPrevClick(it) }

        binding.player.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set by the position observer already updates the label, so only drags
                // change it here.
                if (fromUser) {
                    binding.player.currentTime.text = timeFormat.format(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Turned off when a drag starts and turned back on only after the seek, so the
                // position observer does not move the thumb while the user holds it.
                musicService?.updateCurPosition(false)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    musicService?.seekToTime(it.progress.toLong())
                    musicService?.updateCurPosition(true)
                }
            }

        })

        binding.player.nextButton.setOnClickListener { onNextClick(it) }

        binding.player.playPauseButton.setOnClickListener { onPlayPauseClick(it) }

    }

    private fun onPlayPauseClick(view: View) {
        musicService?.toggleOrPlay()
    }


    private fun onNextClick(view: View) {
        musicService?.skipToNext()
    }

    private fun onPrevClick(view: View) {
        musicService?.skipToPrevious()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMusicBinding.bind(view)
        // The interstitial is shown only once; the list is loaded after it closes.
        if(!MusicMainActivity.getInterstitialShown()) {
            MusicMainActivity.setInterstitialShown(true)
            (activity as MusicMainActivity).getModuleIntersConfigure()?.showInterstitial(activity as MusicMainActivity) {
                setupList()
            } ?: setupList()

            // Returning here means setupList runs only from the interstitial callback, or at once
            // without an ad configuration, never twice in the same view.
            return
        }
        setupList()

    }

    private fun bindMusicService() {
        val serviceIntent = Intent(activity as MusicMainActivity, MusicService::class.java)
        // bound is true only if the system accepted the bind, which is what onDestroyView checks.
        bound = (activity as MusicMainActivity).bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onResume() {
        // Runs on every resume, so the action bar is set again after returning from the detail
        // screen.
        super.onResume()
        (activity as MusicMainActivity).setupActionBar()
    }
}
