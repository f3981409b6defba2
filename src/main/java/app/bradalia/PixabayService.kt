/*
 * Declares two Pixabay search calls that Retrofit turns into GET requests on api/ under the
 * configured base URL. Both return the parsed PixabayModel directly, so a non-2xx reply throws an
 * HttpException instead of returning.
 */
package app.bradalia

import com.prisanex.model.PixabayModel
import retrofit2.http.GET
import retrofit2.http.Query

interface PixabayService {
    @GET("api/")
    suspend fun getPhotosByQuery(
        @Query("key") key: String,
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("image_type") imageType: String = "photo",
        @Query("safesearch") safeSearch: Boolean = true
    ): PixabayModel


    @GET("api/")
    suspend fun getPhotosByCategory(
        @Query("key") key: String,
        @Query("category") category: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("safesearch") safeSearch: Boolean = true
    ): PixabayModel

}
