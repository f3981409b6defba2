package com.video

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of the backend's "videos" table, and a stored favourite video. */
@Keep
@Entity(tableName = "videos")
data class VideoModel(
    @PrimaryKey val videoId: String,
    val key: String,
    val title: String
)
