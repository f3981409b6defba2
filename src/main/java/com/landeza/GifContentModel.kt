/*
 * Gson-mapped response holding a list of GIF entries under "data" and paging details under
 * "pagination".
 */
package com.landeza

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GifContentModel(
    @SerializedName("data")
    val gifContentData: List<GifSubContent>,
    @SerializedName("pagination")
    val pagination: Pagination,
)
