/*
 * Gives the UI a LiveData list of favourite wallpapers, plus insert and delete actions, all routed
 * through a WallpaperRepository built on the shared FavDatabase DAO.
 */
package com.prisanex.room.classic

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.prisanex.model.WallpaperModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wallpaperfav.WallpaperDao
import wallpaperfav.WallpaperRepository

class FavViewModel(application: Application) : AndroidViewModel(application) {

    private val wallpaperDao: WallpaperDao = FavDatabase.getDatabase(application).getWallpaperDao()
    private val repository: WallpaperRepository = WallpaperRepository(wallpaperDao)
    val wallpapers: LiveData<List<WallpaperModel>> = repository.getWallpapers()

    /**
     * Runs on the IO dispatcher so the database write stays off the main thread; the returned Job
     * is cancelled if the ViewModel is cleared first.
     */
    fun insertWallpaper(wallpaperModel: WallpaperModel) = viewModelScope.launch(Dispatchers.IO) {
        repository.insertWallpaper(wallpaperModel)
    }

    fun deleteWallpaper(imageUrl: String) = viewModelScope.launch(Dispatchers.IO) {
        repository.deleteWallpaper(imageUrl)
    }

}
