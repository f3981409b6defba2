/*
 * Each download runs on a new thread, streams the URL into a cache file, and posts its result to
 * the main looper, so callbacks may touch views. saveImage chains a download with a gallery
 * insert, then calls the receiver directly, as if the system had broadcast a finished download.
 */
package app.resources

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.download.DownloadError
import app.utils.ToastUtils
import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Image downloads into the app's cache, and saves into the gallery.
 */
object ImageFiles {
    interface DownloadCallback {
        fun onSaved(filePath: String)

        fun onError(error: DownloadError)
    }

    object Downloader {
        /**
         * Fetches url into fileName in the app's cache directory, off the main thread, then tells
         * callback on the main thread.
         */
        fun download(context: Context, url: String, fileName: String, callback: DownloadCallback) {
            // Resolved before the thread starts; a repeated name overwrites the earlier file.
            val file = downloadFile(context, fileName)
            val main = Handler(Looper.getMainLooper())
            Thread {
                try {
                    URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    main.post { callback.onSaved(file.path) }
                } catch (e: IOException) {
                    // Only IOException is caught; a bad URL lands here too, since
                    // MalformedURLException is one.
                    main.post { callback.onError(DownloadError(e.toString(), e)) }
                }
            }.start()
        }
    }

    /**
     * Strips one leading slash so the name stays under cacheDir: "/a.png" becomes cacheDir/a.png.
     * A name with folders needs those folders to exist, or the write fails with an IOException
     * that reaches onError.
     */
    fun downloadFile(context: Context, fileName: String) = File(context.cacheDir, fileName.removePrefix("/"))

    /**
     * Downloads the image at url and saves it into the gallery as name, then tells receiver, as
     * a finished download would.
     */
    fun saveImage(activity: Activity, url: String, name: String, receiver: BroadcastReceiver) {
        Downloader.download(activity, url, name, object : DownloadCallback {
            override fun onSaved(filePath: String) {
                try {
                    MediaStoreUtils.insertImage(activity, File(filePath), name)
                    // Called directly rather than broadcast, so it runs at once on the main
                    // thread, with an intent that carries no download id.
                    receiver.onReceive(activity, Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                } catch (e: IOException) {
                    // The receiver is not called when the insert fails.
                    ToastUtils.showError(activity, e.toString())
                }
            }

            override fun onError(error: DownloadError) {
                ToastUtils.showError(activity, error.message)
            }
        })
    }
}
