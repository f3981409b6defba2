package com.prisanex.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the backend's "city" table, and a stored classic favourite.
 */
@Entity(tableName = "wallpapers")
data class WallpaperModel(
    @PrimaryKey val imageSource: String
)
