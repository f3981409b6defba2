/*
 * Holds the height, size, url and width of a medium rendition.
 */
package com.prisanex.model

import androidx.annotation.Keep

@Keep
data class Medium(val height: Int, val size: Int, val url: String, val width: Int)
