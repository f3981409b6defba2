/*
 * Reads the videos LiveData once at construction, so readers share it; inserts pass to FavDao.
 */
package mh

import androidx.lifecycle.LiveData
import com.video.VideoModel

class FavRepository(private val favDao: FavDao) {
    val videos: LiveData<List<VideoModel>> = favDao.videos()

    suspend fun insert(videoModel: VideoModel) = favDao.insert(videoModel)
}
