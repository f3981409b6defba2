/*
 * Fetches the wallpaper list on an IO coroutine and reports its state through results as a
 * Resource: loading first, then success with the list, or error with a message.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bradalia.BradaLiaHolder
import app.music.Resource
import com.prisanex.model.WallpaperModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WallpaperClassicViewModel : ViewModel() {

    private val mutableResults = MutableLiveData<Resource<List<WallpaperModel>>>()
    val results: LiveData<Resource<List<WallpaperModel>>> = mutableResults

    fun fillAllWallpapers(key: String): Job = viewModelScope.launch(Dispatchers.IO) {
        // Uses postValue because this runs off the main thread, and observers receive values on
        // the main thread.
        mutableResults.postValue(Resource.loading(null))
        try {
            val response = BradaLiaHolder.getWallpaperService().getWallpapers()

            if (response.isSuccessful) {
                // A successful response with a null body posts nothing, so observers remain in the
                // loading state.
                response.body()?.let { wallpapers ->
                    mutableResults.postValue(Resource.success(wallpapers))
                }
            } else {
                mutableResults.postValue(Resource.error(response.message(), null))
            }
        } catch (e: Exception) {
            mutableResults.postValue(Resource.error(e.message.toString(), null))
        }
    }
}
