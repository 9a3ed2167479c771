/*
 * Retrofit interface that lists the user's devices, renames one by id with a RenameDeviceBody, or
 * deletes one by id. All three calls sit under USER/DEVICES and send the same fixed AVSSite, JSON
 * and no-cache headers.
 */
package nl.briberel.network.api

import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.EmptyResponse
import nl.briberel.network.dtos.userdata.DeviceWrapper
import nl.briberel.network.dtos.userdata.RenameDeviceBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeviceManagementApi {

    @Headers("Cache-Control: no-cache", "Content-Type: application/json", "AVSSite: http://www.streamsite.example")
    @GET("USER/DEVICES")
    fun getDevices(): Call<AvsResponse<DeviceWrapper>>

    @Headers("Cache-Control: no-cache", "Content-Type: application/json", "AVSSite: http://www.streamsite.example")
    @PUT("USER/DEVICES/{deviceId}")
    fun renameDevice(
        @Path("deviceId") deviceId: String,
        @Body body: RenameDeviceBody
    ): Call<AvsResponse<EmptyResponse>>

    /**
     * Retrofit percent-encodes deviceId as one path segment, so reserved characters in it cannot
     * alter the request path.
     */
    @Headers("Cache-Control: no-cache", "Content-Type: application/json", "AVSSite: http://www.streamsite.example")
    @DELETE("USER/DEVICES/{deviceId}")
    fun deleteDevice(
        @Path("deviceId") deviceId: String
    ): Call<AvsResponse<EmptyResponse>>

}
