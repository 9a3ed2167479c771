package helpers

import em.SessionManager
import nl.briberel.network.dtos.channels.ChannelMetadata

/** Whether a channel's guide carries the bar saying that this device can't show the channel. */
object InfoBarHelper {
    /** An extended channel shows on the set-top box only. */
    @JvmStatic
    fun isRestricted(metadata: ChannelMetadata?) = metadata?.channelType == ChannelMetadata.ChannelType.EXTENDED

    /** Out of home, the channels don't show. */
    @JvmStatic
    fun isUnavailable(metadata: ChannelMetadata?) =
        metadata != null && SessionManager.getInstance().profile?.sessionProfileData?.isOutOfHome == true
}
