/*
 * Retrofit call that returns every charge row; ChargeViewModel filters the rows by key itself.
 */
package chargelist

import com.zenvafen.model.ChargeModel
import retrofit2.http.GET

interface ChargeService {
    @GET("/rest/v1/charge")
    suspend fun fetchCharges(): List<ChargeModel>
}
