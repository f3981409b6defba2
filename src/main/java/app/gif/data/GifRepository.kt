/*
 * Pages through a search service using Retrofit and the Paging library. Each time a new generation
 * starts, the Pager factory builds a fresh GifPagingSource, and each load asks the service for
 * loadSize results from an offset key. Pages come out as LiveData, and a failed request becomes a
 * load error instead of an exception.
 */
package app.gif.data

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.liveData
import app.resources.ApiConfig
import com.landeza.GifContentModel
import com.landeza.GifSubContent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The GIF search service: GIFs or stickers for a query, a page at a time. */
interface GifService {
    @GET("v1/{type}/search")
    suspend fun search(
        @Path("type") type: String,
        @Query("api_key") apiKey: String,
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): GifContentModel
}

class GifRepository {
    /** Pages through the GIFs (isGif) or stickers found for query. */
    fun fetchGifs(apiKey: String, query: String, isGif: Boolean): LiveData<PagingData<GifSubContent>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            // "gifs" or "stickers" fills the {type} part of the search path.
            GifPagingSource(service, apiKey, query, if (isGif) "gifs" else "stickers")
        }.liveData

    companion object {
        /**
         * By PagingConfig's default, the first load asks for three pages, 72 items; later loads
         * ask for 24.
         */
        const val PAGE_SIZE = 24

        /**
         * Built once, on first use, and shared by every repository, so the gif.url property is
         * read only at that moment.
         */
        private val service: GifService by lazy {
            Retrofit.Builder()
                .baseUrl(ApiConfig.getGifBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GifService::class.java)
        }
    }
}

/** Keys are result offsets; a page shorter than asked for is the last. */
class GifPagingSource(
    private val service: GifService,
    private val apiKey: String,
    private val query: String,
    private val type: String
) : PagingSource<Int, GifSubContent>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GifSubContent> = try {
        // A null key means the first load, which starts from offset 0.
        val offset = params.key ?: 0
        val page = service.search(type, apiKey, query, params.loadSize, offset)
        // The next key follows the offset the server reports: offset 0 with 72 results gives 72.
        val next = page.pagination.offset + page.gifContentData.size
        // prevKey steps back one load from offset, floored at 0: offset 30 with loadSize 24 gives
        // 6. The list ends on a short page or once next reaches total_count, as 96 + 4 does
        // against 100.
        LoadResult.Page(
            data = page.gifContentData,
            prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
            nextKey = if (page.gifContentData.size < params.loadSize || next >= page.pagination.total_count) null else next
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    /**
     * Returning null makes a refresh restart from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, GifSubContent>): Int? = null
}
