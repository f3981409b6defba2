package com.prisanex.model

import androidx.annotation.Keep

/** A video among the Pixabay video hits, with its large and medium renditions. */
@Keep
data class VideoContent(val id: Int, val duration: Int, val large: Large, val medium: Medium)
