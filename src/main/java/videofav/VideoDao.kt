/*
 * Room DAO whose one query returns every row of videoRoomDB as observable LiveData.
 */
package videofav

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.prisanex.room.video.VideoRoomModel

@Dao
interface VideoDao {
    @Query("SELECT * FROM videoRoomDB")
    fun getVideos(): LiveData<List<VideoRoomModel>>
}
