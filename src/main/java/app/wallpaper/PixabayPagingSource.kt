package app.wallpaper

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.bradalia.PixabayApiHolder
import com.prisanex.model.PixabayContent
import com.prisanex.model.PixabayModel
import app.log.AppLog

/**
 * Pages Pixabay content by query or by category
 */
class PixabayPagingSource(
    private val pixabayApi: String,
    private val query: String?,
    private val category: String?
) : PagingSource<Int, PixabayContent>() {

    /**
     * Set by the query or category branch. If both are null, reading it throws, and that is
     * returned as LoadResult.Error.
     */
    private lateinit var response: PixabayModel

    /**
     * Load a page of Pixabay content
     *
     * @param params parameters of the loading operation. See [LoadParams], this information includes
     *  the requested loading key and other parameters which may be used to determine what to load.
     * @return result of the loading operation.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PixabayContent> {
        return try {
            // Number of current page
            val currentPageNumber = params.key ?: 1

            if (query != null) {
                response = PixabayApiHolder.getPixabayService().getPhotosByQuery(
                    pixabayApi,
                    query = query,
                    page = currentPageNumber,
                    perPage = 18
                )
            }

            // When both query and category are given, both requests run and the category result
            // replaces the query result.
            if (category != null) {
                response = PixabayApiHolder.getPixabayService().getPhotosByCategory(
                    pixabayApi,
                    category = category,
                    page = currentPageNumber,
                    perPage = 18,
                )
            }

            val wallpapers = response.contentModels

            // For page 3 the keys are prev 2 and next 4. Page 1 has no previous page.
            LoadResult.Page(
                data = wallpapers,
                prevKey = if (currentPageNumber == 1) null else currentPageNumber - 1,
                // No next page once a page comes back empty
                nextKey = if (wallpapers.isEmpty()) null else currentPageNumber + 1
            )
        } catch (exception: Exception) {
            // Any failure, including a network error, becomes a LoadResult.Error, so Paging
            // reports it and can retry.
            AppLog.log("PixabayPagingSource exception:$exception")
            LoadResult.Error(exception)
        }
    }

    /**
     * Gives the key of the page nearest the anchor. A prevKey of 2 yields 3, and a first page with
     * no prevKey falls back to nextKey minus 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PixabayContent>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

}
