/*
 * Retrofit suspend GET of /rest/v1/music, resolved from the base URL's host root.
 */
package app.music

import com.music.MusicModel
import retrofit2.http.GET

interface MusicService {

    @GET("/rest/v1/music")
    suspend fun fetchMusics(): List<MusicModel>
}
