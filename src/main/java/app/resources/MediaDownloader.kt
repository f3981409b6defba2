/*
 * Both entry points hand the fetch to ImageFiles.Downloader.download and do their work in its
 * onSaved callback, which receives the path of the saved file. downloadFile copies that file into
 * the app's private files directory and reports the copy's path through DownloadCallback.
 * startDownload copies it into the shared music collection through the media store, then calls the
 * caller's receiver directly. Failures go back through DownloadCallback in the first case and
 * appear as a toast in the second.
 */
package app.resources

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.download.DownloadError
import app.utils.ToastUtils
import java.io.File
import java.io.IOException

/**
 * Song downloads: into the app's files, or into the device's music.
 */
object MediaDownloader {
    /**
     * Only downloadFile reports through this interface; startDownload reports success through a
     * BroadcastReceiver and failure through a toast.
     */
    interface DownloadCallback {
        fun onSuccess(path: String)

        fun onError(error: DownloadError)
    }

    /** Fetches url into fileName among the app's files, then tells callback on the main thread. */
    fun downloadFile(context: Context, url: String, fileName: String, callback: DownloadCallback) {
        // The copy lands directly under filesDir, so a fileName of "song.mp3" gives
        // filesDir/song.mp3.
        val target = File(context.filesDir, fileName)
        ImageFiles.Downloader.download(context, url, fileName, object : ImageFiles.DownloadCallback {
            override fun onSaved(filePath: String) {
                // With overwrite set to true, an earlier file of the same name is replaced;
                // without it, copyTo throws FileAlreadyExistsException.
                File(filePath).copyTo(target, overwrite = true)
                // The reported path is that of the copy under filesDir, not the downloader's
                // filePath.
                callback.onSuccess(target.path)
            }

            override fun onError(error: DownloadError) = callback.onError(error)
        })
    }

    /** Downloads url into the device's music as name.mp3, then tells receiver, as a finished download would. */
    fun startDownload(activity: Activity, url: String, name: String, receiver: BroadcastReceiver) {
        ImageFiles.Downloader.download(activity, url, "$name.mp3", object : ImageFiles.DownloadCallback {
            override fun onSaved(filePath: String) {
                val values = ContentValues().apply {
                    put(MediaStore.Audio.Media.DISPLAY_NAME, "$name.mp3")
                    put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
                    // The RELATIVE_PATH column exists only from Android 10 (Q), so older versions
                    // leave the placement to the media store.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
                    }
                }
                try {
                    val resolver = activity.contentResolver
                    // A null row or a null stream becomes an IOException, so both land in the same
                    // catch below, as does a missing downloaded file (FileNotFoundException); use
                    // closes both streams on every path.
                    val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                        ?: throw IOException("The media store took no $name")
                    (resolver.openOutputStream(uri) ?: throw IOException("No stream for $uri")).use { out ->
                        File(filePath).inputStream().use { it.copyTo(out) }
                    }
                    // The intent carries only the action, so a receiver that reads
                    // EXTRA_DOWNLOAD_ID finds none.
                    receiver.onReceive(activity, Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                } catch (e: IOException) {
                    ToastUtils.showError(activity, e.toString())
                }
            }

            // On any failure the receiver is never called; the user sees only the toast.
            override fun onError(error: DownloadError) = ToastUtils.showError(activity, error.message)
        })
    }
}
