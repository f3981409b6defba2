/*
 * Room queries over gif_favourites: the LiveData list re-emits whenever the table changes, and
 * rows are deleted by previewUrl.
 */
package data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.landeza.room.FavModel

@Dao
interface FavDao {
    @Query("SELECT * FROM gif_favourites")
    fun favorites(): LiveData<List<FavModel>>

    @Insert
    suspend fun insert(favModel: FavModel)

    @Query("DELETE FROM gif_favourites WHERE previewUrl = :previewUrl")
    suspend fun delete(previewUrl: String)
}
