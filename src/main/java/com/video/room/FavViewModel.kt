/*
 * Gives the UI a LiveData list of VideoModel rows from FavRepository, backed by the shared
 * FavDatabase, and writes new rows through that repository on a background coroutine.
 */
package com.video.room

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.video.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mh.FavRepository

class FavViewModel(application: Application) : AndroidViewModel(application) {

    private val dao = FavDatabase.getDatabase(application).favDao()
    private val repository: FavRepository = FavRepository(dao)

    private val videos: LiveData<List<VideoModel>> = repository.videos

    fun getVideos(): LiveData<List<VideoModel>> {
        return videos
    }

    /**
     * Dispatchers.IO keeps the database write off the main thread, and viewModelScope cancels the
     * job when the view model is cleared.
     */
    fun insertVideo(videoModel: VideoModel) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(videoModel)
    }
}
