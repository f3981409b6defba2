/*
 * Passes the DAO's LiveData of all stored videos straight through to callers, unchanged.
 */
package videofav

import androidx.lifecycle.LiveData
import com.prisanex.room.video.VideoRoomModel

class VideoRepository(private val videoDao: VideoDao) {
    fun getVideos(): LiveData<List<VideoRoomModel>> = videoDao.getVideos()
}
