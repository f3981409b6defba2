/*
 * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so callers
 * must handle a null Bitmap.
 */
package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapLoader {
    /** Decodes the image file at path. */
    fun loadBitmap(path: String, context: Context): Bitmap? = BitmapFactory.decodeFile(path)
}
