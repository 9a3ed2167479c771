/*
 * Retrofit interface for per-content user data, playback URLs and detail lookups. User-data calls
 * read the bookmark data of a VOD or catch-up item for a deviceId. Other user-data calls POST a
 * SetBookmarkBody to record where playback stopped. The VIDEOURL calls resolve a stream from a
 * content or recording id plus an asset id, with extra headers supplied in a caller-built map.
 * Detail calls return models wrapped in ResultObj inside AvsResponse.
 */
package nl.briberel.network.api

import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.EmptyResponse
import nl.briberel.network.dtos.ResultObj
import nl.briberel.network.dtos.items.ContentModelExtended
import nl.briberel.network.dtos.items.EpisodesModel
import nl.briberel.network.dtos.recordings.SetBookmarkBody
import nl.briberel.network.dtos.userdata.UserDataModel
import nl.briberel.network.dtos.video.ContentVideoModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentApi {

    // ########## Start user data functions ########## //

    @Headers("Cache-Control: no-cache", "Legacy: true")
    @GET("CONTENT/USERDATA/VOD/{contentId}")
    fun getVodUserData(
        @Path("contentId") contentId: Long,
        @Query("deviceId") deviceId: String
    ): Call<AvsResponse<ResultObj<UserDataModel>>>

    /**
     * Unlike the VOD variant, the catch-up result allows a null UserDataModel, so callers must
     * handle an item with no stored bookmark.
     */
    @Headers("Cache-Control: no-cache", "Legacy: true")
    @GET("CONTENT/USERDATA/PROGRAM/{contentId}")
    fun getCatchupUserData(
        @Path("contentId") contentId: Long,
        @Query("deviceId") deviceId: String
    ): Call<AvsResponse<ResultObj<UserDataModel?>>>

    /**
     * The three stop methods differ only in the USERDATA segment (VOD, PROGRAM, LIVE): the body
     * carries the bookmark, and contentId fills the path.
     */
    @Headers("Cache-Control: no-cache", "Legacy: true", "Content-Type: application/json")
    @POST("CONTENT/USERDATA/VOD/{contentId}")
    fun stopVodContent(
        @Body param: SetBookmarkBody,
        @Path("contentId") contentId: Long
    ): Call<AvsResponse<EmptyResponse>>

    @Headers("Cache-Control: no-cache", "Legacy: true", "Content-Type: application/json")
    @POST("CONTENT/USERDATA/PROGRAM/{contentId}")
    fun stopCatchupContent(
        @Body param: SetBookmarkBody,
        @Path("contentId") contentId: Long
    ): Call<AvsResponse<EmptyResponse>>

    /**
     * contentId is nullable here, but a null value makes Retrofit throw IllegalArgumentException
     * when it builds the request, because path values must be non-null.
     */
    @Headers("Cache-Control: no-cache", "Legacy: true", "Content-Type: application/json")
    @POST("CONTENT/USERDATA/LIVE/{contentId}")
    fun stopLiveContent(
        @Body param: SetBookmarkBody,
        @Path("contentId") contentId: Long?
    ): Call<AvsResponse<EmptyResponse>>

    /**
     * Retrofit percent-encodes each path value, so a bookmarkSetId or bookmarkId that contains a
     * slash stays within a single segment.
     */
    @Headers("Cache-Control: no-cache")
    @DELETE("CONTENT/USERDATA/VOD/{contentId}/BOOKMARKS/{bookmarkSetId}/{bookmarkId}")
    fun deleteContinueWatching(
        @Path("contentId") contentId: Long,
        @Path("bookmarkSetId") bookmarkSetId: String,
        @Path("bookmarkId") bookmarkId: String
    ): Call<AvsResponse<EmptyResponse>>

    // ########## End user data functions ########## //

    @Headers("Cache-Control: no-cache")
    @GET("CONTENT/VIDEOURL/VOD/{contentId}/{assetId}")
    fun getVideoUrlVod(
        @Path("contentId") contentId: Long,
        @Path("assetId") assetId: Long,
        @Query("deviceId") deviceId: String,
        @Query("profile") profile: String,
        @Query("subtitles") subtitles: Boolean,
        @HeaderMap headerMap: Map<String, String>
    ): Call<AvsResponse<ContentVideoModel>>

    /**
     * Of the URL calls, only the live one sends the Legacy header and a timeis query. Entries in
     * headerMap are added to the request alongside the fixed headers.
     */
    @Headers("Cache-Control: no-cache", "Legacy: true")
    @GET("CONTENT/VIDEOURL/LIVE/{contentId}/{assetId}")
    fun getVideoUrlLive(
        @Path("contentId") contentId: Long,
        @Path("assetId") assetId: Long,
        @Query("deviceId") deviceId: String,
        @Query("profile") profile: String,
        @Query("subtitles") subtitles: Boolean,
        @Query("timeis") timeis: String,
        @HeaderMap headerMap: Map<String, String>
    ): Call<AvsResponse<ContentVideoModel>>

    /**
     * Recordings are addressed by recId instead of contentId, and the result may be null. The
     * Kotlin signature has subtitles before profile, unlike its siblings, so positional callers
     * must follow this order.
     */
    @Headers("Cache-Control: no-cache")
    @GET("CONTENT/VIDEOURL/RECORDING/{recId}/{assetId}")
    fun getVideoUrlRecording(
        @Path("recId") recId: Long,
        @Path("assetId") assetId: Long,
        @Query("deviceId") deviceId: String,
        @Query("subtitles") subtitles: Boolean,
        @Query("profile") profile: String,
        @HeaderMap headerMap: Map<String, String>
    ): Call<AvsResponse<ContentVideoModel?>>

    /**
     * Catch-up URLs use the PROGRAM segment and, like recordings, may return a null
     * ContentVideoModel.
     */
    @Headers("Cache-Control: no-cache")
    @GET("CONTENT/VIDEOURL/PROGRAM/{contentId}/{assetId}")
    fun getVideoUrlCatchup(
        @Path("contentId") contentId: Long,
        @Path("assetId") assetId: Long,
        @Query("deviceId") deviceId: String,
        @Query("profile") profile: String,
        @Query("subtitles") subtitles: Boolean,
        @HeaderMap headerMap: Map<String, String>
    ): Call<AvsResponse<ContentVideoModel?>>

    /**
     * getVodInfo and getEpisodes both decode an EpisodesModel, but they query different DETAIL
     * types: VOD and GROUP_OF_BUNDLES.
     */
    @Headers("Cache-Control: no-cache")
    @GET("CONTENT/DETAIL/VOD/{avsId}")
    fun getVodInfo(@Path("avsId") avsId: Long): Call<AvsResponse<ResultObj<EpisodesModel>>>

    @Headers("Cache-Control: no-cache")
    @GET("CONTENT/DETAIL/GROUP_OF_BUNDLES/{avsId}")
    fun getEpisodes(@Path("avsId") avsId: Long): Call<AvsResponse<ResultObj<EpisodesModel>>>

    /**
     * Generic detail lookup in which type becomes a path segment: for example, type VOD with
     * contentId 42 requests CONTENT/DETAIL/VOD/42. Unlike the other calls, it sends no
     * Cache-Control header.
     */
    @GET("CONTENT/DETAIL/{type}/{contentId}")
    fun getContentDetails(
        @Path("type") type: String,
        @Path("contentId") contentId: Long
    ): Call<AvsResponse<ResultObj<ContentModelExtended>>>
}
