/*
 * Loads call themes whenever a category is set: each setCategory value restarts a loading block on
 * the IO dispatcher that emits loading, then success or error.
 */
package m7

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import app.callapi.CallApiHolder
import app.music.Resource
import com.talvador.model.CallModel
import kotlinx.coroutines.Dispatchers

/** The call themes of a category, from the backend. */
class CallHomeViewModel : ViewModel() {
    private val category = MutableLiveData<String>()

    /**
     * Emits nothing until the first setCategory; a new value drops the previous block's output.
     */
    val calls: LiveData<Resource<List<CallModel>>> = category.switchMap {
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val response = CallApiHolder.getCallService().getCities()
                emit(if (response.isSuccessful) Resource.success(response.body()) else Resource.error(response.message(), null))
            } catch (e: Exception) {
                emit(Resource.error(e.toString(), null))
            }
        }
    }

    fun setCategory(category: String) {
        // Setting value must happen on the main thread.
        this.category.value = category
    }
}
