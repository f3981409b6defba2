/*
 * Declares the single video-list GET call Retrofit implements for VideoApiHolder.
 */
package app.videoapi

import com.video.VideoModel
import retrofit2.Response
import retrofit2.http.GET

interface VideoService {
    @GET("/rest/v1/videos")
    suspend fun getVideos(): Response<List<VideoModel>>
}
