/*
 * Passes each favourite read, insert and delete straight to FavDao; every favorites call returns
 * the DAO's LiveData query.
 */
package data

import androidx.lifecycle.LiveData
import com.landeza.room.FavModel

class FavRepository(private val favDao: FavDao) {
    fun favorites(): LiveData<List<FavModel>> = favDao.favorites()

    suspend fun insert(favModel: FavModel) = favDao.insert(favModel)

    suspend fun delete(previewUrl: String) = favDao.delete(previewUrl)
}
