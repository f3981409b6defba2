/*
 * Declares the one city-list GET call Retrofit implements for CallApiHolder.
 */
package app.callapi

import com.talvador.model.CallModel
import retrofit2.Response
import retrofit2.http.GET

interface CallService {
    @GET("/rest/v1/city")
    suspend fun getCities(): Response<List<CallModel>>
}
