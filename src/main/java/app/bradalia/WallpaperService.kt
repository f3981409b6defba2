package app.bradalia

import com.prisanex.model.WallpaperModel
import wl.u_2
import yl.f_2

interface WallpaperService {
    /**
     * Path resolves against the base URL set in BradaLiaHolder.
     */
    @f_2("/rest/v1/city")
    suspend fun getWallpapers(): u_2<List<WallpaperModel>>
}
