/*
 * Runs Pixabay searches as paged streams. Each searchPixabay call creates a new PixabayRepository
 * and caches its paging data in viewModelScope, which lasts as long as the ViewModel.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.wallpaper.PixabayRepository
import com.prisanex.model.PixabayContent

class PixabayViewModel : ViewModel() {

    fun searchPixabay(pixabayApi: String, query: String?, category: String?): LiveData<PagingData<PixabayContent>> =
        PixabayRepository().fetchPagedContent(pixabayApi, query, category).cachedIn(viewModelScope)
}
