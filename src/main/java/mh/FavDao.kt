/*
 * Room access to the videos table: a LiveData of all rows, and inserts that replace any row with
 * the same key.
 */
package mh

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.video.VideoModel

@Dao
interface FavDao {
    @Query("SELECT * FROM videos")
    fun videos(): LiveData<List<VideoModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videoModel: VideoModel)
}
