/*
 * Stores a file in the shared pictures collection through the media store and then offers the new
 * content uri to other apps. insertMedia finds the file through ImageFiles.downloadFile and passes
 * it to insertImage, which creates the media row, copies the bytes into it and returns the row's
 * uri. That uri then becomes the share intent's stream.
 */
package app.resources

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException

object MediaStoreUtils {
    /**
     * Puts the downloaded file name + extension into the media store and offers it to other apps
     * to share.
     */
    fun insertMedia(activity: Activity?, mimeType: String, name: String, extension: String) {
        // A null activity ends the call quietly, with nothing stored or shared.
        activity ?: return
        // The file name and the display name are both name + extension, so "cat" and ".gif" give
        // "cat.gif". An IOException from insertImage is not caught here, so it reaches the caller
        // and no chooser opens.
        val uri = insertImage(activity, ImageFiles.downloadFile(activity, name + extension), name + extension)
        val share = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The read-grant flag lets whichever app the user picks open the content uri.
        activity.startActivity(Intent.createChooser(share, null))
    }

    /** Copies file into the gallery's pictures as displayName. */
    fun insertImage(context: Context, file: File, displayName: String, mimeType: String = "image/jpeg"): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        // A null row means the media store refused the insert; it becomes an IOException for the
        // caller.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("The media store took no $displayName")
        (resolver.openOutputStream(uri) ?: throw IOException("No stream for $uri")).use { out ->
            file.inputStream().use { it.copyTo(out) }
        }
        // This is the media store's content uri, not a file path.
        return uri
    }
}
