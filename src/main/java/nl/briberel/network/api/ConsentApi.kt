/*
 * Retrofit interface that reads the user's ConsentList at USER/CONSENTS, or replaces it with a PUT
 * that returns the stored list.
 */
package nl.briberel.network.api

import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.userdata.ConsentList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

interface ConsentApi {

    /**
     * Both calls carry the same fixed AVSSite, JSON and no-cache headers.
     */
    @Headers("Cache-Control: no-cache", "Content-Type: application/json", "AVSSite: http://www.streamsite.example")
    @PUT("USER/CONSENTS")
    fun putConsents(@Body param: ConsentList): Call<AvsResponse<ConsentList>>

    @Headers("Cache-Control: no-cache", "Content-Type: application/json", "AVSSite: http://www.streamsite.example")
    @GET("USER/CONSENTS")
    fun getConsents(): Call<AvsResponse<ConsentList>>

}
