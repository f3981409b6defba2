package app.gif

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.landeza.GifSubContent
import app.gif.data.GifRepository

class GifViewModel : ViewModel() {
    /**
     * Load GIFs for [subcategoryName]
     *
     * @param apiKey API key used to get data
     * @param subcategoryName the subcategory required
     * @param isGif GIFs when true, stickers when false, passed on to [GifRepository.fetchGifs]
     * @return [LiveData] of [PagingData] cached in [viewModelScope]
     */
    fun loadGifs(
        apiKey: String,
        subcategoryName: String,
        isGif: Boolean
    ): LiveData<PagingData<GifSubContent>> {

        // A new repository is created on every call. No state carries over between loads.
        val repository = GifRepository()

        // Both branches differ only in the flag passed on. cachedIn keeps loaded pages for new
        // observers until the ViewModel is cleared.
        return if (!isGif) {
            repository.fetchGifs(apiKey, subcategoryName, false).cachedIn(viewModelScope)
        } else {
            repository.fetchGifs(apiKey, subcategoryName, true).cachedIn(viewModelScope)
        }

    }
}
