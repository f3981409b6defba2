package app.bradalia

import com.prisanex.model.PixabayModel
import yl.f_2
import yl.t_2

interface PixabayService {
    /**
     * Both methods share this path and differ only in the named parameters they send. imageType
     * and safeSearch take their defaults when callers omit them.
     */
    @f_2("api/")
    suspend fun getPhotosByQuery(
        @t_2("key") key: String,
        @t_2("q") query: String,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int,
        @t_2("image_type") imageType: String = "photo",
        @t_2("safesearch") safeSearch: Boolean = true
    ): PixabayModel


    @f_2("api/")
    suspend fun getPhotosByCategory(
        @t_2("key") key: String,
        @t_2("category") category: String,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int,
        @t_2("safesearch") safeSearch: Boolean = true
    ): PixabayModel

}
