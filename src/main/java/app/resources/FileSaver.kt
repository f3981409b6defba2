/*
 * Both methods wrap ImageFiles.Downloader, which downloads into the app's cache and reports on the
 * main thread. saveToGallery then inserts the file into the gallery and runs onDone on success and
 * on failure alike. saveToCache copies the file into the app's files and passes that path on.
 */
package app.resources

import android.content.Context
import app.download.DownloadError
import app.error.FileError
import app.log.AppLog
import java.io.File

/**
 * Saves downloaded files into the gallery, or into the app's files for sharing.
 */
object FileSaver {
    interface Callback {
        fun onFileReady(path: String)

        fun onError(error: FileError)
    }

    /** Downloads imageUrl into the gallery as title + fileExtension, then runs onDone. */
    fun saveToGallery(context: Context, imageUrl: String, title: String, fileExtension: String, onDone: () -> Unit) {
        val name = title + fileExtension
        ImageFiles.Downloader.download(context, imageUrl, name, object : ImageFiles.DownloadCallback {
            override fun onSaved(filePath: String) {
                // The MIME type is always image/gif, whatever fileExtension says.
                MediaStoreUtils.insertImage(context, File(filePath), name, "image/gif")
                onDone()
            }

            override fun onError(error: DownloadError) {
                // A failure is shown as a toast, and onDone still runs so the caller can finish
                // up.
                AppLog.showToast(context, error.message)
                onDone()
            }
        })
    }

    /**
     * Downloads url into fileName among the app's files, where the share provider serves it, then
     * tells callback.
     */
    fun saveToCache(context: Context, url: String, fileName: String, callback: Callback) {
        ImageFiles.Downloader.download(context, url, fileName, object : ImageFiles.DownloadCallback {
            override fun onSaved(filePath: String) {
                val shared = File(context.filesDir, fileName)
                // Overwrites any earlier file of that name; the copy runs on the main thread.
                File(filePath).copyTo(shared, overwrite = true)
                callback.onFileReady(shared.path)
            }

            // Keeps the download's message and cause.
            override fun onError(error: DownloadError) = callback.onError(FileError(error.message, error.cause))
        })
    }
}
