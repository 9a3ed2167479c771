/*
 * Retrofit interface that requests the USER/DSHTOKEN value for a deviceId, decoded as MQTTDecoded
 * inside the usual AvsResponse wrapper.
 */
package nl.briberel.network.api

import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.mqtt.MQTTDecoded
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendationsApi {

    @GET("USER/DSHTOKEN")
    fun token(
        @Query("deviceId") deviceId: String
    ): Call<AvsResponse<MQTTDecoded>>

}
