/*
 * Holds one Pixabay video search response: the video hits and the count from totalHits.
 */
package com.prisanex.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PixabayVideoModel(
    @SerializedName(value = "hits") val videoContent: List<VideoContent>,
    @SerializedName("totalHits") val totalVideoContent: Int,
)
