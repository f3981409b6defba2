/*
 * @Keep stops the shrinker from renaming these fields, so reflection by field name still finds
 * preview_gif, total_count and the rest.
 */
package com.landeza

import androidx.annotation.Keep

/** One GIF or sticker of a search page. */
@Keep
data class GifSubContent(val title: String, val images: Images) {
    @Keep
    data class Images(val preview_gif: Image, val original: Image)

    @Keep
    data class Image(val url: String)
}

/** Where a search page sits among the results. */
@Keep
data class Pagination(val total_count: Int, val count: Int, val offset: Int)
