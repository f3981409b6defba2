package app.callapi

import com.talvador.model.CallModel
import wl.u_2
import yl.f_2

interface CallService {
    /**
     * Path resolves against the base URL set in CallApiHolder.
     */
    @f_2("/rest/v1/city")
    suspend fun getCities(): u_2<List<CallModel>>
}
