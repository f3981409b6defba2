/*
 * Holds one Pixabay image search response: the hits and both result counts.
 */
package com.prisanex.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PixabayModel(
    @SerializedName(value = "hits") val contentModels: List<PixabayContent>,
    val total: Int,
    val totalHits: Int
)
