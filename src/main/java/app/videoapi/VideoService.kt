package app.videoapi

import com.video.VideoModel
import wl.u_2
import yl.f_2

interface VideoService {
    /**
     * Path resolves against the base URL set in VideoApiHolder.
     */
    @f_2("/rest/v1/videos")
    suspend fun getVideos(): u_2<List<VideoModel>>
}
