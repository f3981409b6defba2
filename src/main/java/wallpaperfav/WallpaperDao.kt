/*
 * Room DAO for the wallpapers table: it reads all rows as LiveData, inserts with REPLACE so a row
 * whose key clashes is overwritten, and deletes every row whose imageSource matches the given URL.
 */
package wallpaperfav

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prisanex.model.WallpaperModel

@Dao
interface WallpaperDao {
    @Query("SELECT * FROM wallpapers")
    fun getWallpapers(): LiveData<List<WallpaperModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWallpaper(wallpaper: WallpaperModel)

    @Query("DELETE FROM wallpapers WHERE imageSource = :imageUrl")
    suspend fun deleteWallpaper(imageUrl: String)
}
