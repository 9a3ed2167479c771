/*
 * Retrofit interface for single-event and series recordings: start, stop, list, delete and plan,
 * plus per-recording bookmarks and details. For single events, the HTTP verb on
 * CONTENT/RECORDING/EVENT selects the action: POST starts, PUT stops and DELETE removes. Series
 * recordings use CONTENT/RECORDING/SERIES in the same way. Responses come wrapped in AvsResponse,
 * mostly with a ResultObj inside.
 */
package nl.briberel.network.api

import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.EmptyResponse
import nl.briberel.network.dtos.ResultObj
import nl.briberel.network.dtos.recordings.DeleteRecordingBody
import nl.briberel.network.dtos.recordings.DeleteSeriesBody
import nl.briberel.network.dtos.recordings.PlanSeriesRecordingBody
import nl.briberel.network.dtos.recordings.RecordingModel
import nl.briberel.network.dtos.recordings.SeriesRecordingModel
import nl.briberel.network.dtos.recordings.SetBookmarkBody
import nl.briberel.network.dtos.recordings.StartRecordingBody
import nl.briberel.network.dtos.recordings.StopRecordingBody
import nl.briberel.network.dtos.userdata.UserDataModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RecordingsApi {

    @Headers("Content-Type: application/json")
    @PUT("CONTENT/RECORDING/EVENT")
    fun stopRecording(@Body param: StopRecordingBody): Call<AvsResponse<ResultObj<EmptyResponse>>>

    @Headers("Content-Type: application/json")
    @POST("CONTENT/RECORDING/EVENT")
    fun startRecoding(@Body param: StartRecordingBody): Call<AvsResponse<ResultObj<RecordingModel>>>

    /**
     * Both list calls fix the range in the path as from=0 to 999, so callers cannot request any
     * other window.
     */
    @GET("TRAY/USER/RECORDING/EVENT?from=0&to=999")
    fun getUserRecordings(): Call<AvsResponse<ResultObj<RecordingModel>>>

    @GET("TRAY/USER/RECORDING/SERIES?from=0&to=999")
    fun getSeriesRecordings(): Call<AvsResponse<ResultObj<SeriesRecordingModel>>>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so HTTP with hasBody true is used. This
     * sends a JSON list, allowing several events to be removed in one request.
     */
    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "CONTENT/RECORDING/EVENT", hasBody = true)
    fun deleteRecordingEvents(@Body param: List<DeleteRecordingBody>): Call<AvsResponse<ResultObj<EmptyResponse>>>

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "CONTENT/RECORDING/SERIES", hasBody = true)
    fun deleteSeries(@Body param: DeleteSeriesBody): Call<AvsResponse<EmptyResponse>>

    @Headers("Content-Type: application/json")
    @POST("CONTENT/RECORDING/SERIES")
    fun planSeriesRecording(@Body param: PlanSeriesRecordingBody): Call<AvsResponse<ResultObj<SeriesRecordingModel>>>

    /**
     * Recording bookmarks mirror the ContentApi user-data calls under the RECORDING segment: reads
     * are keyed by recordingId plus deviceId, and writes send a SetBookmarkBody.
     */
    @GET("CONTENT/USERDATA/RECORDING/{recordingId}")
    fun getRecordingBookmark(
        @Path("recordingId") recordingId: Long,
        @Query("deviceId") deviceId: String,
    ): Call<AvsResponse<ResultObj<UserDataModel>>>

    @Headers("Content-Type: application/json")
    @POST("CONTENT/USERDATA/RECORDING/{recordingId}")
    fun setRecordingBookmark(
        @Body param: SetBookmarkBody,
        @Path("recordingId") recordingId: Long,
    ): Call<AvsResponse<EmptyResponse>>

    /**
     * Returns the detail of one recording as a RecordingModel, the same type that starting a
     * recording and listing recordings return.
     */
    @GET("CONTENT/DETAIL/RECORDING/{recordingId}")
    fun getRecordingContentDetails(
        @Path("recordingId") recordingId: Long,
    ): Call<AvsResponse<ResultObj<RecordingModel>>>

}
