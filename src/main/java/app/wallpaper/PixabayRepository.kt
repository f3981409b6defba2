package app.wallpaper

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.prisanex.model.PixabayContent

class PixabayRepository {

    /**
     * Fetch wallpaper content
     *
     * @param pixabayApi Pixabay API key
     * @param query Query to fetch images
     * @param category Category to fetch
     * @return [LiveData] of [PagingData] to observe content
     */
    fun fetchPagedContent(
        pixabayApi: String,
        query: String?,
        category: String?
    ): LiveData<PagingData<PixabayContent>> {
        // maxSize must be at least pageSize plus twice the prefetch distance. Here that is 20 +
        // 2×20 = 60, which fits within 80. A new source is built on every refresh because an
        // invalidated source cannot be reused.
        return Pager(
            PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                maxSize = 80
            ),
            pagingSourceFactory = {
                PixabayPagingSource(
                    pixabayApi = pixabayApi,
                    query = query,
                    category = category
                )
            }
        ).liveData
    }
}
