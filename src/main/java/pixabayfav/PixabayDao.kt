/*
 * Room access to pixabay_contents: a LiveData of all rows that re-emits on each change, plain
 * inserts, and deletes matched by largeURL.
 */
package pixabayfav

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.prisanex.model.PixabayContent

@Dao
interface PixabayDao {
    @Query("SELECT * FROM pixabay_contents")
    fun getContents(): LiveData<List<PixabayContent>>

    @Insert
    suspend fun insertWallpaper(content: PixabayContent)

    @Query("DELETE FROM pixabay_contents WHERE largeURL = :largeURL")
    suspend fun deleteWallpaper(largeURL: String)
}
