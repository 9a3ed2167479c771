/*
 * Lets Moshi read and write ChannelEntry through EpgContainerModelResponse: reading turns the
 * decoded response into a ChannelEntry, writing builds a response from one, passing channelId and
 * containers across both ways.
 */
package nl.briberel.network.dtos.channels

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import epg.ChannelEntry

class EpgContainerModelAdapter {

    @FromJson
    fun epgContainerModelFromJson(response: EpgContainerModelResponse): ChannelEntry =
        ChannelEntry(
            channelId = response.channelId,
            containers = response.containers
        )

    @ToJson
    fun epgContainerModelToJson(epgContainerModel: ChannelEntry): EpgContainerModelResponse =
        EpgContainerModelResponse(
            channelId = epgContainerModel.channelId,
            containers = epgContainerModel.containers
        )
}
