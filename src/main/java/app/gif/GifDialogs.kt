package app.gif

import android.app.Activity
import android.app.AlertDialog
import android.widget.TextView
import app.resources.FileSaver
import app.log.AppLog
import app.error.FileError
import app.music.FileShareHelper
import java.io.File

object GifDialogs {

    /**
     * Save the GIF, showing a dialog until it is saved
     *
     * @param activity The activity to show UI and operate
     * @param originalUrl Url used to save gif
     * @param title Title used for saving
     */
    fun saveGif(activity: Activity, originalUrl: String, title: String) {
        // Passing a null parent is fine here because the dialog supplies the parent through
        // setView.
        val dialogView = activity.layoutInflater.inflate(LayoutIds.loadingDialog, null)
        dialogView.findViewById<TextView>(ViewIds.loadingMessage).text =
            activity.getString(StringIds.savingGif)

        val alertDialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .create()
        // The dialog is shown before the save starts so it stays visible while the file is
        // written. Only the completion lambda dismisses it.
        alertDialog.show()

        FileSaver.saveToGallery(
            context = activity,
            imageUrl = originalUrl,
            title = title,
            fileExtension = ".gif"
        ) {
            alertDialog.dismiss()
        }
    }

    /**
     * Share GIF
     *
     * @param activity the activity to show UI and operate
     * @param originalUrl Url used to share gif
     */
    fun shareGif(activity: Activity, originalUrl: String) {
        val dialogView = activity.layoutInflater.inflate(LayoutIds.loadingDialog, null)
        dialogView.findViewById<TextView>(ViewIds.loadingMessage).text =
            activity.getString(StringIds.sharingGif)

        val alertDialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .create()
        alertDialog.show()

        // Every share passes the same cache file name, so callers get no distinct file per share.
        FileSaver.saveToCache(
            activity,
            originalUrl,
            "tempName.gif",
            ShareCallback(activity, alertDialog)
        )
    }

    /**
     * Callback for sharing gif
     *
     * @param activity The activity to show UI and operate
     * @param alertDialog the AlertDialog dismissed when the work is done
     */
    class ShareCallback(
        private val activity: Activity,
        private val alertDialog: AlertDialog
    ) : FileSaver.Callback {

        /**
         * The dialog is dismissed only after the share call returns. An exception is logged, not
         * rethrown, and reported like a failed file.
         */
        override fun onFileReady(path: String) {
            try {
                FileShareHelper.shareFile(activity, "image/*", "", File(path).name)
                alertDialog.dismiss()
            } catch (e: Exception) {
                AppLog.log("shareException:$e")
                e.printStackTrace()
                AppLog.showToast(activity, activity.getString(StringIds.shareFailed))
                alertDialog.dismiss()
            }
        }

        /**
         * The failure is reported with a toast, and the dialog is closed so the screen is not left
         * blocked.
         */
        override fun onError(error: FileError) {
            val failToReadText = activity.getString(StringIds.shareFailed)
            AppLog.showToast(activity, failToReadText)
            alertDialog.dismiss()
        }
    }
}
