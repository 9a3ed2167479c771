/*
 * Retrofit interface for login, profile lookup and logout against the user session resources. The
 * three login methods POST to the same user/sessions/ path and differ only in the body type, each
 * yielding an AuthSessionResponse inside AvsResponse. Logout sends a DELETE to that same path.
 * Each method returns an unexecuted Call, which the caller must execute or enqueue.
 */
package nl.briberel.network.api

import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.EmptyResponse
import nl.briberel.network.dtos.auth.profile.ProfileResponse
import nl.briberel.network.dtos.auth.session.AuthSessionResponse
import nl.briberel.network.dtos.login.LoginByDeviceId
import nl.briberel.network.dtos.login.LoginByKpnIdBody
import nl.briberel.network.dtos.login.LoginByTanBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi {

        /**
         * Every login variant sends the fixed AuthRequest: manual header with a JSON content type,
         * and no-cache so a stored response is not reused for a new session.
         */
        @Headers(
            "Cache-Control: no-cache",
            "AuthRequest: manual",
            "Content-Type: application/json"
        )
        @POST("user/sessions/")
        fun getSessionByTan(@Body body: LoginByTanBody): Call<AvsResponse<AuthSessionResponse>>

        @Headers(
            "Cache-Control: no-cache",
            "AuthRequest: manual",
            "Content-Type: application/json"
        )
        @POST("user/sessions/")
        fun getSessionByDeviceId(@Body body: LoginByDeviceId): Call<AvsResponse<AuthSessionResponse>>

        @Headers(
            "Cache-Control: no-cache",
            "AuthRequest: manual",
            "Content-Type: application/json"
        )
        @POST("user/sessions/")
        fun getSessionByKpnId(@Body body: LoginByKpnIdBody): Call<AvsResponse<AuthSessionResponse>>

        @Headers("Cache-Control: no-cache")
        @GET("user/profile/")
        fun getProfile(): Call<AvsResponse<ProfileResponse>>

        /**
         * The token string is sent exactly as given as the Cookie header value, so the caller must
         * pass it in the form the server expects.
         */
        @Headers("Cache-Control: no-cache")
        @DELETE("user/sessions/")
        fun logout(@Header("Cookie") sessionToken: String): Call<AvsResponse<EmptyResponse>>
}
