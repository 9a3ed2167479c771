/*
 * Retrofit interface for the ear endpoint, which returns a BaseUrlResponse. It can look up by TAN
 * through a GET query, or by KpnIdBody through a POST body.
 */
package nl.briberel.network.api

import nl.briberel.network.dtos.baseurl.BaseUrlResponse
import nl.briberel.network.dtos.baseurl.KpnIdBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BaseUrlApi {

    /**
     * Because type comes first with a default of ott, callers must pass tan by name to keep that
     * default.
     */
    @GET("ear")
    fun getTokenByTan(
        @Query("type") type: String = "ott",
        @Query("tan") tan: String
    ): Call<BaseUrlResponse>

    @POST("ear")
    fun getTokenByID(
        @Query("type") type: String = "ott",
        @Body body: KpnIdBody
    ): Call<BaseUrlResponse>

}
