/*
 * Exposes Pixabay favourites as LiveData and lets the UI add or remove them through a
 * PixabayRepository over the singleton database DAO.
 */
package com.prisanex.room.pixabay

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.prisanex.model.PixabayContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pixabayfav.PixabayDao
import pixabayfav.PixabayRepository

class PixabayFavViewModel(application: Application) : AndroidViewModel(application) {

    private val pixabayDao: PixabayDao = PixabayFavDatabase.getDatabase(application).getPixabayDao()
    private val repository: PixabayRepository= PixabayRepository(pixabayDao)
    val contents: LiveData<List<PixabayContent>> = repository.getContents()

    /**
     * Launched on IO within viewModelScope, so the write leaves the main thread and stops if the
     * ViewModel is cleared.
     */
    fun insertWallpaper(pixabayContent: PixabayContent) = viewModelScope.launch(Dispatchers.IO) {
        repository.insertWallpaper(pixabayContent)
    }

    fun deleteWallpaper(largeURL: String) = viewModelScope.launch(Dispatchers.IO) {
        repository.deleteWallpaper(largeURL)
    }

}
