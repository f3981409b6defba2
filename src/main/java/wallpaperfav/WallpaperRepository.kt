/*
 * Forwards reads, inserts and deletes straight to WallpaperDao; the two suspend methods must be
 * called from a coroutine, and observers of the LiveData see the table after each change.
 */
package wallpaperfav

import androidx.lifecycle.LiveData
import com.prisanex.model.WallpaperModel

class WallpaperRepository(private val wallpaperDao: WallpaperDao) {
    fun getWallpapers(): LiveData<List<WallpaperModel>> = wallpaperDao.getWallpapers()

    suspend fun insertWallpaper(wallpaper: WallpaperModel) = wallpaperDao.insertWallpaper(wallpaper)

    suspend fun deleteWallpaper(imageUrl: String) = wallpaperDao.deleteWallpaper(imageUrl)
}
