/*
 * Shows one music track and offers menu actions on it: set it as ringtone, alarm or notification
 * sound, download it to storage, or download and share it. Each action goes through
 * handleMenuClick, which runs it only after the activity's showInterstitialThen callback fires.
 * Setting a sound stores the chosen type in ringtoneType and checks the write-settings permission.
 * It then downloads the file and registers it in MediaStore as the default sound of that type. The
 * track name and URL come from navigation arguments in onViewCreated, which also derives the MIME
 * type and file extension used when naming the download.
 */
package com.music

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.music.FileShareHelper
import app.music.LayoutIds
import app.music.MiscIds
import app.music.MusicDetailFragmentArgs
import app.music.PermissionHelper
import app.music.StringIds
import app.music.ViewIds
import app.music.databinding.FragmentMusicDetailBinding
import app.download.DownloadError
import app.resources.MediaDownloader
import app.utils.ToastUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class MusicDetailFragment : Fragment(LayoutIds.fragmentMusicDetail) {
    private lateinit var musicUrl: String
    private lateinit var musicName: String

    /**
     * These defaults stay in use only until onViewCreated replaces them from the URL; ringtoneType
     * stays -1 until a sound type is chosen.
     */
    private var mimeType: String = "audio/mp3"
    private var fileExtension: String = "mp3"
    private var ringtoneType = -1

    private lateinit var binding: FragmentMusicDetailBinding

    /**
     * Receives the completion broadcast passed to MediaDownloader.startDownload by
     * downloadToStorage.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            // The broadcast can arrive after the view is destroyed, so the toast and progress bar
            // are touched only while the fragment is attached and has a view.
            if (view != null && isAdded) {
                activity?.let {
                    ToastUtils.showSuccess(it, getString(StringIds.downloadComplete))
                }
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun setupMenuProvider() {
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(MiscIds.musicDetailMenu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // The Up item is left alone. Every item returns false, so selection is never
                // consumed here and other menu handlers still see it.
                if (menuItem.itemId != android.R.id.home) {
                    handleMenuClick(menuItem.itemId)
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun downloadToStorage() {
        binding.progressBar.visibility = View.VISIBLE
        // Spaces become underscores for the storage name, e.g. "My Song" becomes "My_Song"; no
        // extension is added here.
        val path = musicName.replace(" ", "_")
        MediaDownloader.startDownload(requireActivity(), musicUrl, path, downloadReceiver)
    }

    private fun downloadMusic(context: Context) {
        binding.progressBar.visibility = View.VISIBLE

        // Saves as name plus derived extension, e.g. "My Song" with MIME "audio/mpeg" gives "My
        // Song.mpeg".
        MediaDownloader
            .downloadFile(context, musicUrl, "$musicName.$fileExtension",
                object : MediaDownloader.DownloadCallback {
                    override fun onSuccess(path: String) {
                        val result = setAsRingtoneOrNotification(context, path)
                        Log.d("MusicDetailFragment", "onDownloadComplete: result:$result")
                        if (result) {
                            // Picks the toast text from the type stored by applyRingtoneType; an
                            // unmatched type gives an empty message.
                            val typeName = when (ringtoneType) {
                                RingtoneManager.TYPE_ALARM -> context.getString(StringIds.alarmSet)
                                RingtoneManager.TYPE_NOTIFICATION -> context.getString(StringIds.notificationSet)
                                RingtoneManager.TYPE_RINGTONE -> context.getString(StringIds.ringtoneSet)
                                else -> ""
                            }
                            activity?.let {
                                ToastUtils.showSuccess(it, typeName)
                            }
                        } else {
                            activity?.let {
                                ToastUtils.showWarning(it, context.getString(StringIds.setFailed))
                            }
                        }
                        binding.progressBar.visibility = View.GONE
                    }

                    override fun onError(error: DownloadError) {
                        activity?.let {
                            ToastUtils.showError(it, getString(StringIds.downloadFailed))
                        }
                        binding.progressBar.visibility = View.GONE
                    }
                })
    }

    /**
     * The context is captured at click time; the chosen option runs only inside the interstitial
     * callback.
     */
    private fun handleMenuClick(itemId: Int) {
        context?.let { context ->
            (activity as MusicMainActivity).showInterstitialThen {
                applyOption(context, itemId)
            }
        }
    }

    private fun sendAnalyticsEvent(menuId: String) {
        val adConfig = (activity as MusicMainActivity).getModuleIntersConfigure()
        adConfig?.sendEvent(menuId)
    }

    private fun applyOption(context: Context, menuId: Int) {
        // Event name is built from the menu item's resource entry name, e.g. an item named
        // action_alarm sends "music_action_alarm".
        sendAnalyticsEvent("music_${resources.getResourceEntryName(menuId)}")

        if (menuId == ViewIds.actionRingtone) {
            applyRingtoneType(context, RingtoneManager.TYPE_RINGTONE)
        } else if (menuId == ViewIds.actionAlarm) {
            applyRingtoneType(context, RingtoneManager.TYPE_ALARM)
        } else if (menuId == ViewIds.actionNotification) {
            applyRingtoneType(context, RingtoneManager.TYPE_NOTIFICATION)
        } else if (menuId == ViewIds.actionDownload) {
            // From Q on, the download starts directly; on older versions it starts only inside the
            // storage-permission callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                downloadToStorage()
            } else {
                PermissionHelper.requestStoragePermission {
                    downloadToStorage()
                }
            }
        } else if (menuId == ViewIds.viewIdExtra) {
            downloadToPublicFolder(context)
        }
    }

    private fun applyRingtoneType(context: Context, ringtoneType: Int) {
        // Kept in a field because the download callback and onActivityResult read it later to pick
        // the MediaStore flag and default slot.
        this.ringtoneType = ringtoneType

        // From M on, changing the default sound needs the write-settings grant. Without it, a
        // dialog offers the system settings screen, and onActivityResult resumes the download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(context)) {
                downloadMusic(context)
            } else {
                AlertDialog.Builder(context)
                    .setMessage(getString(StringIds.writeSettingsRationale))
                    .setPositiveButton(
                        getString(StringIds.openSettings)
                    ) { dialog, id -> requestWriteSettingsPermission() }
                    .setNegativeButton(getText(StringIds.cancel), null)
                    .create()
                    .show()
            }
        } else {
            downloadMusic(context)
        }
    }

    /**
     * Returns false only when MediaStore gives no Uri or the copy into it throws, on Q and later.
     * Below Q it returns true, even when no Uri is produced.
     */
    private fun setAsRingtoneOrNotification(context: Context, path: String): Boolean {
        Log.d("MusicDetailFragment", "setAsRingtoneOrNotification: path:$path")

        val file = File(path)
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.TITLE, file.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)

        // One flag column is set per type; with ringtoneType still -1, no flag is added.
        if (RingtoneManager.TYPE_RINGTONE == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        } else if (RingtoneManager.TYPE_NOTIFICATION == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
        } else if (RingtoneManager.TYPE_ALARM == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_ALARM, true)
        }

        // From Q on, a new MediaStore row is inserted and the downloaded bytes are copied into it,
        // so the default points at that row rather than at the file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var newUri = context.contentResolver
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            if (newUri != null) {
                try {
                    context.contentResolver.openOutputStream(newUri).use { os ->
                        try {
                            // The whole file is read into one array sized by its length cast to
                            // Int.
                            val size = file.length().toInt()
                            val bytes = ByteArray(size)
                            BufferedInputStream(FileInputStream(file)).use { buf -> buf.read(bytes, 0, size) }
                            os?.write(bytes)
                            os?.close()
                            os?.flush()
                        } catch (e: IOException) {
                            Log.e("MusicDetailFragment", "setAsRingtoneOrNotification: e1:$e")
                            return false
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MusicDetailFragment", "setAsRingtoneOrNotification: e2:$e")
                    return false
                }
            }
            // A null Uri from insert ends the method with false before any default is changed.
            RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, newUri ?: return false)
        } else {
            // Below Q, the row refers to the downloaded file directly through its DATA path.
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)

            val uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
            uri?.let {
                // Any existing row for the same path is deleted first, so re-setting the same file
                // does not leave duplicate rows.
                context.contentResolver.delete(
                    uri,
                    MediaStore.MediaColumns.DATA + "=?",
                    arrayOf(file.absolutePath)
                )
            }

            // Stays null if no content Uri exists for the path; the default is still set with that
            // null.
            val newuri = uri?.let {
                context.contentResolver.insert(
                    it,
                    values
                )
            }

            RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, newuri)
        }
        return true
    }

    /**
     * Downloads under a fixed .mp3 name, ignoring the derived extension, then hands the track to
     * FileShareHelper using musicName and ".mp3".
     */
    private fun downloadToPublicFolder(context: Context) {
        binding.progressBar.visibility = View.VISIBLE

        MediaDownloader.downloadFile(
            context,
            musicUrl,
            "$musicName.mp3",
            object : MediaDownloader.DownloadCallback {
                override fun onSuccess(path: String) {
                    try {
                        FileShareHelper.shareFile(
                            activity,
                            "audio/*",
                            musicName,
                            ".mp3"
                        )
                        // The progress bar is hidden on both the success and exception paths so it
                        // never stays visible after a share attempt.
                        binding.progressBar.visibility = View.GONE
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        binding.progressBar.visibility = View.GONE
                    }
                }

                override fun onError(error: DownloadError) {
                    activity?.let {
                        ToastUtils.showError(it, getString(StringIds.downloadFailed))
                    }
                    binding.progressBar.visibility = View.GONE
                }
            })
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun requestWriteSettingsPermission() {
        val intent = Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:" + context?.packageName)
        )
        // Request code 5 is the only code onActivityResult checks.
        startActivityForResult(intent, 5)
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5) {
            val context = context
            if (context != null) {
                // Rechecks the grant after returning from system settings; if it is granted, it
                // downloads using the ringtoneType chosen before the dialog.
                if (Settings.System.canWrite(context)) {
                    downloadMusic(context)
                } else {
                    ToastUtils.showWarning(
                        activity as MusicMainActivity,
                        "Write settings permission is not granted!"
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as MusicMainActivity).setupActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMusicDetailBinding.bind(view)

        (activity as MusicMainActivity).getModuleIntersConfigure()?.showNative(
            requireActivity(), binding.layoutNative
        )

        // Both lateinit fields are assigned here, so menu actions must not run before the view is
        // created.
        musicName = viewModel.musicName
        musicUrl = viewModel.musicUrl
        ((activity as MusicMainActivity).supportActionBar)?.title = musicName

        // The extension is the text after the last slash of the MIME type, e.g. "audio/mpeg" gives
        // "mpeg".
        mimeType = FileShareHelper.getMimeType(musicUrl)
        fileExtension = mimeType.substringAfterLast("/")

        // The button triggers the download action, so it also waits for the interstitial callback.
        binding.setRingtoneButton.setOnClickListener {
            handleMenuClick(ViewIds.actionDownload)
        }

        // Registered with the view lifecycle owner, so the menu is shown only while resumed and is
        // removed with the view.
        setupMenuProvider()
    }

    /**
     * The navigation arguments are read through this delegate when onViewCreated first uses them.
     */
    private val viewModel by navArgs<MusicDetailFragmentArgs>()

    companion object
}
