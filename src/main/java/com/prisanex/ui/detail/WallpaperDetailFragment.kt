/*
 * Shows one wallpaper from a URL list passed in the fragment arguments. The user can step through
 * the list by swipe or buttons, and can save, set, share or edit the image on screen. Every
 * navigation step goes through applyImage, which loads the URL with Glide and records it in
 * currentUrl. The action buttons all route through onClick, which waits for the host activity's
 * interstitial and then works on currentUrl. Save and share go through ImageFiles, while setting a
 * wallpaper first downloads to a file and then hands it to WallpaperManager; the shared progress
 * bar is shown when an action starts and hidden on its success and error paths.
 */
package com.prisanex.ui.detail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.burhanrashid52.photoediting.EditImageActivity
import com.prisanex.R
import com.prisanex.WallpaperMainActivity
import com.prisanex.databinding.FragmentWallpaperDetailBinding
import app.download.DownloadError
import app.gestures.OnSwipeTouchListener
import app.resources.ImageFiles
import app.resources.MediaStoreUtils
import app.utils.BitmapLoader
import app.utils.ToastUtils
import app.wallpaper.WallpaperTarget

/**
 * Must be hosted in WallpaperMainActivity: trackEvent, onViewCreated, onClick and editWallpaper
 * cast activity to it with a plain as, which throws for any other host or when the fragment has no
 * activity.
 */
class WallpaperDetailFragment : Fragment(R.layout.fragment_wallpaper_detail), View.OnClickListener {
    /**
     * Scale mode that the next loadImageWithGlide call applies; that call flips it, so repeated
     * btnScale presses alternate between CENTER_CROP and CENTER_INSIDE.
     */
    private var useCenterCrop = true
    /**
     * URL last passed to applyImage, empty until the first non-null one; onClick acts on this
     * field, which moves together with the local curUrl in onViewCreated.
     */
    private var currentUrl = ""
    private lateinit var binding: FragmentWallpaperDetailBinding
    /**
     * Assigned in onViewCreated; checkPermissionAndSave launches it only below Q, so its callback
     * is the save path on older devices.
     */
    private lateinit var requestWriteStoragePermission: ActivityResultLauncher<String>

    /**
     * From Q the image is saved at once, named by the URL's last path segment, so a path ending in
     * /img/a1.jpg gives the name a1.jpg. Below Q saving waits for the storage permission result.
     */
    private fun checkPermissionAndSave(currentUrl: String){
        trackEvent("save_wp")
        binding.progressBar.visibility = View.VISIBLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val name = Uri.parse(currentUrl).lastPathSegment
            saveImageAndNotify(currentUrl, name)
        } else {
            requestWriteStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Does nothing when the host's adsConfigure is null.
     */
    private fun trackEvent(event: String) {
        val adsConfigure = (activity as WallpaperMainActivity).adsConfigure
        adsConfigure?.sendEvent(event)
    }

    /**
     * Runs after downloadAndSetWallpaper has written the image to path. Each exit, whether
     * blocked, failed or successful, hides the progress bar and shows exactly one toast.
     */
    private fun applyWallpaperBitmap(context: Context, path: String, target: WallpaperTarget) {
        val wm = WallpaperManager.getInstance(context)

        // isSetWallpaperAllowed exists only from N and isWallpaperSupported only from M, so on
        // older releases each check is skipped and the set is attempted anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !wm.isSetWallpaperAllowed) {
            binding.progressBar.visibility = View.GONE
            activity?.let {
                ToastUtils.showError(it, getString(R.string.set_wallpaper_not_allowed))
            }
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !wm.isWallpaperSupported) {
            binding.progressBar.visibility = View.GONE
            activity?.let {
                ToastUtils.showError(it, getString(R.string.wallpaper_not_supported))
            }
            return
        }

        val bitmap = BitmapLoader.loadBitmap(path, context)

        // Home and lock targets can be chosen only from N. Before that, setBitmap sets the one
        // system wallpaper and target is ignored. A file that does not decode, or a failed write,
        // is reported as a failure.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val which = when (target) {
                    WallpaperTarget.HOME_SCREEN -> WallpaperManager.FLAG_SYSTEM
                    WallpaperTarget.LOCK_SCREEN -> WallpaperManager.FLAG_LOCK
                    // OR-ing both flags applies the same bitmap to home and lock screen in one
                    // call.
                    WallpaperTarget.BOTH -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
                }
                // A null crop hint uses the whole bitmap, and true allows the system to back the
                // wallpaper up.
                wm.setBitmap(bitmap, null, true, which)
            } else {
                wm.setBitmap(bitmap)
            }
        } catch (e: Exception) {
            binding.progressBar.visibility = View.GONE
            activity?.let {
                ToastUtils.showError(it, getString(R.string.set_wallpaper_failed))
            }
            return
        }

        binding.progressBar.visibility = View.GONE
        activity?.let {
            ToastUtils.showSuccess(it, getString(R.string.wallpaper_set_success))
        }
    }


    /**
     * Reads position and curUrlList from the arguments, shows that entry, and wires navigation and
     * actions. curPosition and curUrl are locals captured by every listener, so swipes and button
     * presses share and update one position.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWallpaperDetailBinding.bind(view)
        trackEvent("wp_detail_started")
        // Null when there are no arguments; with arguments but no position key, Bundle.getInt
        // yields 0.
        var curPosition: Int? = arguments?.getInt("position")
        val curUrlList = arguments?.getStringArrayList("curUrlList")
        ToastUtils.log("curUrlList.size:${curUrlList?.size}")
        // Null if either the position or the list is missing, in which case applyImage loads
        // nothing and currentUrl stays empty.
        var curUrl =  curPosition?.let { curUrlList?.get(it) }

        applyImage(view, curUrl)

        context?.let {
            binding.ivWallpaper.setOnTouchListener(object : OnSwipeTouchListener(it) {
                override fun onSwipeNext() {
                    // Moves forward only while a later entry exists: with five URLs, position 4 is
                    // the last and further swipes do nothing.
                    if (curPosition != null && curUrlList != null && curPosition!! < curUrlList.size - 1) {
                        curPosition = curPosition!! + 1
                        curUrl = curUrlList[curPosition!!]
                        applyImage(view, curUrl)
                    }
                }

                override fun onSwipePrevious() {
                    if (curPosition != null && curUrlList != null && curPosition!! > 0) {
                        curPosition = curPosition!! - 1
                        curUrl = curUrlList[curPosition!!]
                        applyImage(view, curUrl)
                    }
                }
            })
        }

        binding.btnPrevious.setOnClickListener  {
            // Same bounds as swiping; the clicked button is passed to applyImage only as the view
            // Glide binds its request to.
            if (it != null && curPosition != null && curUrlList != null && curPosition!! > 0) {
                curPosition = curPosition!! - 1
                curUrl = curUrlList[curPosition!!]
                applyImage(it, curUrl)
            }
        }

        binding.btnNext.setOnClickListener  {
            if (it != null && curPosition != null && curUrlList != null && curPosition!! < curUrlList.size - 1) {
                curPosition = curPosition!! + 1
                curUrl = curUrlList[curPosition!!]
                applyImage(it, curUrl)
            }
        }

        // Registered here, before the fragment is started, as the Activity Result API requires. A
        // grant saves the URL on screen when the result arrives; a denial shows a warning and
        // saves nothing.
        requestWriteStoragePermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    val name = Uri.parse(curUrl).lastPathSegment
                    curUrl?.let { saveImageAndNotify(it, name) }
                } else {
                    activity?.let { ToastUtils.showWarning(it, getString(R.string.permission_denied)) }
                }
            }

        // Reloads the same URL; because loadImageWithGlide flips useCenterCrop, each press
        // switches between crop and fit.
        binding.btnScale.setOnClickListener {
            curUrl?.let { it1 -> loadImageWithGlide(view, it1) }
        }

        binding.btnSave.setOnClickListener(this)
        binding.btnSetWallpaper.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.tvEdit.setOnClickListener(this)
        // The native ad is shown only when the host has an adsConfigure.
        val adsConfigure = (activity as WallpaperMainActivity).adsConfigure
        if (adsConfigure != null) {
            adsConfigure.showNativeAd(requireActivity(), binding.layoutNative)
        }
    }

    /**
     * Used by share. On success the saved file is registered through MediaStoreUtils; an exception
     * there is routed into onError, so both kinds of failure show the share-failed toast and hide
     * the progress bar.
     */
    private fun downloadImage(context: Context, path: String) {
        ImageFiles.Downloader.download(context, path, "wallpaper.jpg", object : ImageFiles.DownloadCallback {
            override fun onSaved(filePath: String) {
                try {
                    MediaStoreUtils.insertMedia(activity, "image/*", "wallpaper", ".jpg")
                    binding.progressBar.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                    onError(DownloadError(e.toString(), e))
                }
            }

            override fun onError(error: DownloadError) {
                activity?.let {
                    ToastUtils.showError(it, getString(R.string.share_failed))
                }
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * Handed to ImageFiles.saveImage as the completion receiver for gallery saves.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            // Ensure the fragment is attached and still has its view
            if (!isAdded || view == null) return

            activity?.let { safeActivity ->
                ToastUtils.showSuccess(safeActivity, ctxt.getString(R.string.download_complete))
            }

            // Reached only while the fragment is added and has a view, so the progress bar touched
            // belongs to the current layout.
            binding.progressBar.visibility = View.GONE
        }
    }


    /**
     * Asks where to apply the wallpaper, then starts the download and shows the progress bar,
     * which applyWallpaperBitmap or the download error path hides again. Item 0 maps to home, 1 to
     * lock, and any other index to both.
     */
    private fun showWallpaperOptions(path: String) {
        trackEvent("set_wp")
        val options = arrayOf<CharSequence>(
            getString(R.string.home_screen),
            getString(R.string.lock_screen),
            getString(R.string.home_and_lock_screen)
        )

        context?.let { ctx -> // Non-null context
            AlertDialog.Builder(ctx)
                .setTitle(getString(R.string.set_wallpaper_title))
                .setItems(options) { _, which ->
                    val target = when (which) {
                        0 -> WallpaperTarget.HOME_SCREEN
                        1 -> WallpaperTarget.LOCK_SCREEN
                        else -> WallpaperTarget.BOTH
                    }
                    downloadAndSetWallpaper(ctx, path, target)
                    binding.progressBar.visibility = View.VISIBLE
                }
                .setCancelable(true)
                .show()
        }
    }



    /**
     * Goes through showInterstitial again, after onClick already has, and only then opens the
     * editor; if the fragment has no activity by then, nothing is launched.
     */
    private fun editWallpaper(url: String) {
        trackEvent("edit_wp")
        (activity as WallpaperMainActivity).showInterstitial {
            activity?.let { safeActivity ->
                launchImageEditor(safeActivity, url)
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * The progress bar is hidden right after the download starts rather than when it ends;
     * downloadImage's callbacks hide it again.
     */
    private fun shareWallpaper(context: Context, path: String) {
        trackEvent("share_wp")
        downloadImage(context, path)
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Each listed button waits for the host interstitial callback before acting, then uses
     * currentUrl. Unknown ids, a null view and a missing context do nothing.
     */
    override fun onClick(v: View?) {
        (activity as WallpaperMainActivity).showInterstitial {
            if (v == null) return@showInterstitial
            context?.let { context ->
                when (v.id) {
                    R.id.btnSave -> checkPermissionAndSave(currentUrl)
                    R.id.btnSetWallpaper -> showWallpaperOptions(currentUrl)
                    R.id.btnShare, R.id.tvShare -> shareWallpaper(context, currentUrl)
                    R.id.btnEdit, R.id.tvEdit -> editWallpaper(currentUrl)
                    else -> { }
                }
            }
        }
    }

    /**
     * The progress bar is hidden as soon as the save is handed to ImageFiles; downloadReceiver
     * hides it again on completion.
     */
    private fun saveImageAndNotify(path: String, name: String?) {
        activity?.let { context ->
            saveToGallery(context, path, name)
            binding.progressBar.visibility =  View.GONE
        }
    }

    private fun saveToGallery(context: Activity, path: String, name: String?) {
        // name is asserted non-null here, so a URL with no last path segment throws.
        ImageFiles.saveImage(context, path, name!!, downloadReceiver)
    }

    private fun downloadAndSetWallpaper(context: Context, path: String, target: WallpaperTarget) {
        // Passes a fixed file name; the path reported to onSaved is what applyWallpaperBitmap
        // decodes.
        ImageFiles.Downloader.download(context, path, "/set_as_wallpaper.jpg", object : ImageFiles.DownloadCallback {
            override fun onSaved(filePath: String) {
                applyWallpaperBitmap(context, filePath, target)
            }

            override fun onError(error: DownloadError) {
                activity?.let {
                    ToastUtils.showError(it, getString(R.string.set_wallpaper_failed))
                }
                binding.progressBar.visibility = View.GONE
            }

        })
    }

   /**
    * Starting point for showing a new list entry. It resets to crop mode first so each new image
    * opens cropped, whatever the last btnScale state was. currentUrl changes only for a non-null
    * URL.
    */
   private fun applyImage(view: View, curUrl: String?) {
       binding.ivWallpaper.scaleType = ImageView.ScaleType.CENTER_CROP
       useCenterCrop = true
        curUrl?.let {
            loadImageWithGlide(view, it)
            currentUrl = it
        }
    }

    /**
     * Applies the current useCenterCrop mode and then flips it. Returning false from both listener
     * methods leaves Glide's own handling in place, so the drawable or error state still reaches
     * the ImageView.
     */
    private fun loadImageWithGlide(view: View, curUrl: String) {
        binding.ivWallpaper.scaleType = if (useCenterCrop) {
            ImageView.ScaleType.CENTER_CROP
        } else {
            ImageView.ScaleType.CENTER_INSIDE
        }
        useCenterCrop = !useCenterCrop
        Glide.with(view)
            .load(curUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    setFunctionsVisible(false)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    setFunctionsVisible(true)
                    return false
                }

            })
            .into(binding.ivWallpaper)
    }

    /**
     * The editor receives the image URL under the curUrl extra.
     */
    private fun launchImageEditor(activity: FragmentActivity, url: String) {
        activity.startActivity(Intent(activity, EditImageActivity::class.java).apply {
            putExtra("curUrl", url)
        })
    }



    /**
     * Ends the loading state: the progress bar is always hidden, and the layoutFunc row is shown
     * only after a successful load.
     */
    private fun setFunctionsVisible(visible: Boolean) {
        binding.progressBar.visibility = View.GONE
        binding.layoutFunc.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
