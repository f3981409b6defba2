/*
 * Fetches the song list through ApiManager and publishes loading, then success or error, as
 * Resource values in LiveData.
 */
package app.music

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.music.MusicModel
import kotlinx.coroutines.Dispatchers

class MusicViewModel : ViewModel() {
     val allMusics: LiveData<Resource<List<MusicModel>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val musics = ApiManager.service.fetchMusics()
            emit(Resource.success(data = musics))
        } catch (exception: Exception) {
            // A null exception message falls back to a fixed text.
            emit(Resource.error(data = null, msg = exception.message ?: "An error occurred"))
        }
    }

}
