/*
 * Passes reads, inserts and deletes of saved wallpapers straight to PixabayDao, each getContents
 * call returning the DAO's LiveData query.
 */
package pixabayfav

import androidx.lifecycle.LiveData
import com.prisanex.model.PixabayContent

class PixabayRepository(private val pixabayDao: PixabayDao) {
    fun getContents(): LiveData<List<PixabayContent>> = pixabayDao.getContents()

    suspend fun insertWallpaper(content: PixabayContent) = pixabayDao.insertWallpaper(content)

    suspend fun deleteWallpaper(largeURL: String) = pixabayDao.deleteWallpaper(largeURL)
}
