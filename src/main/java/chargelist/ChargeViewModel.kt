/*
 * Turns each search key passed to setQuery into a loading, success or error Resource by fetching
 * every charge row from the backend and keeping those whose key equals the search key.
 */
package chargelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.music.ApiManager
import app.music.Resource
import com.zenvafen.model.ChargeModel
import kotlinx.coroutines.Dispatchers

/** The backend's charging screens whose key is the search query. */
class ChargeViewModel : ViewModel() {
    private val query = MutableLiveData<String>()

    /**
     * switchMap drops the previous key's liveData source when a new key arrives, so a late result
     * for an old key never reaches the observer.
     */
    private val items: LiveData<Resource<List<ChargeModel>>> = query.switchMap { key ->
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                // Filtering happens on the client: rows with keys "a", "b" and "a" under the query
                // "a" give two items.
                emit(Resource.success(ApiManager.chargeService.fetchCharges().filter { it.key == key }))
            } catch (e: Exception) {
                // Any failure, whether network or parsing, becomes an error Resource holding the
                // exception's text and no data.
                emit(Resource.error(e.toString(), null))
            }
        }
    }

    fun setQuery(query: String) {
        // LiveData.setValue must run on the main thread.
        this.query.value = query
    }

    fun getItems() = items
}
