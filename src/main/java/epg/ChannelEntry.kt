package epg

import nl.briberel.network.dtos.items.ContentModelExtended

/**
 * One channel's row of the programme guide: the channel and its programs.
 */
class ChannelEntry(var channelId: Int = 0, var containers: List<ContentModelExtended> = emptyList())
