/*
 * Room entity row for one saved video.
 */
package com.prisanex.room.video

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "videoRoomDB")
data class VideoRoomModel(
    val videoId: Int,
    val durationInSeconds: Int,
    val imageUrl: String,
    val largeVideoUrl: String,
    val mediumVideoUrl: String,
    val smallVideoUrl: String,
    val tinyVideoUrl: String
) {
    /**
     * Null until the row is inserted and the database generates it; because it is declared in the
     * body, data-class equals and copy ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Int ?= null
}
