package app.bradalia

import com.prisanex.model.WallpaperModel
import retrofit2.Response
import retrofit2.http.GET

interface WallpaperService {
    /**
     * Path resolves against the base URL set in BradaLiaHolder.
     */
    @GET("/rest/v1/city")
    suspend fun getWallpapers(): Response<List<WallpaperModel>>
}
