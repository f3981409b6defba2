/*
 * Shared Glide options: center-crop, and cache both original and transformed images on disk.
 */
package f6

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** The Glide options of the call-theme cards. */
object ImageOptions {
    val options: RequestOptions = RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
}
