/*
 * Shows one GIF and its title, taken from navigation arguments, and offers download and share
 * actions. Each action is logged as an event and then runs inside the host activity's showInters
 * callback. onViewCreated binds the view, fills url and title, loads the image with Glide and
 * registers the permission launcher, all before any click handler can run. Saving requests storage
 * permission below Android Q and saves directly otherwise. The host must be GifMainActivity,
 * because the ad and event calls cast the activity to it.
 */
package com.landeza.ui.detail

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.gif.GifDialogs
import app.gif.LayoutIds
import androidx.navigation.NavArgsLazy
import args.GifDetailFragmentArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.landeza.GifMainActivity
import databinding.FragmentGifDetailBinding

class GifDetailFragment : Fragment(LayoutIds.fragmentGifDetail) {
    private lateinit var binding: FragmentGifDetailBinding
    // Navigation arguments carrying the GIF url and title
    private val args: GifDetailFragmentArgs by NavArgsLazy(GifDetailFragmentArgs::class) {
        // Throws if the fragment was created without arguments, so args must not be read before
        // arguments are set.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private lateinit var storagePermissionLauncher: ActivityResultLauncher<String>

    private var url = ""
    private var title = ""

    override fun onResume() {
        super.onResume()
        (activity as GifMainActivity).getIntersConfig()?.showNativeAd(requireActivity(), binding.layoutNative)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGifDetailBinding.bind(view)

        url = args.getUrl()
        title = args.getTitle()
        binding.titleText.text = title

        Glide.with(view.context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.gifImage)

        activity?.apply {
            // Registered in onViewCreated, before the fragment is started. The callback saves only
            // when permission is granted and does nothing on refusal.
            storagePermissionLauncher = this@GifDetailFragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) GifDialogs.saveGif(this, url, this@GifDetailFragment.title)
            }

            binding.downloadButton.setOnClickListener {
                sendEvent("gif_download")
                (activity as GifMainActivity).showInters {
                    // Here, this is the host activity from the apply block, not the fragment.
                    checkPermissionAndSave(this)
                }
            }
            binding.shareButton.setOnClickListener {
                sendEvent("gif_share")
                (activity as GifMainActivity).showInters {
                    GifDialogs.shareGif(this, url)
                }
            }
        }
    }

    private fun checkPermissionAndSave(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below API 29, writing to shared storage needs this runtime permission; the save
            // happens later, in the launcher callback.
            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            // From Q onward, no permission is requested here before saving.
            GifDialogs.saveGif(activity, url, title)
        }
    }

    private fun sendEvent(event: String) {
        (activity as GifMainActivity).getIntersConfig()?.sendEvent(event)
    }

}
