package nl.briberel.network.api

import epg.ChannelEntry
import nl.briberel.network.dtos.AvsResponse
import nl.briberel.network.dtos.ResultObj
import nl.briberel.network.dtos.channels.ChannelMetadata
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for the channels and their programme guide, in the shapes that the channel
 * adapters read (ChannelMetadataResponse, EpgContainerModelResponse).
 */
interface ChannelApi {
    @GET("TRAY/CHANNELS")
    fun getChannels(): Call<AvsResponse<ResultObj<ChannelMetadata>>>

    /** Each channel with its programs that air between startTime and endTime. */
    @GET("TRAY/EPG")
    fun getEpg(
        @Query("filter_startTime") startTime: Long,
        @Query("filter_endTime") endTime: Long
    ): Call<AvsResponse<ResultObj<ChannelEntry>>>
}
