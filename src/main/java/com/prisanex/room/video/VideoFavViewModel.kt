/*
 * Exposes the saved videos as LiveData, obtained once at construction from a VideoRepository over
 * the singleton database DAO, and offers no write actions.
 */
package com.prisanex.room.video

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import videofav.VideoDao
import videofav.VideoRepository

class VideoFavViewModel(application: Application):AndroidViewModel(application) {

    private val videoDao: VideoDao= VideoFavDatabase.getDatabase(application).getVideoDao()
    private val repository: VideoRepository= VideoRepository(videoDao)
    val videos: LiveData<List<VideoRoomModel>> = repository.getVideos()


}
