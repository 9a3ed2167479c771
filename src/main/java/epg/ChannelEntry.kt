package epg

import nl.briberel.network.dtos.items.ContentModelExtended

/**
 * One channel's row of the programme guide: the channel and its programs.
 */
class ChannelEntry(val channelId: Int, val containers: List<ContentModelExtended>)
