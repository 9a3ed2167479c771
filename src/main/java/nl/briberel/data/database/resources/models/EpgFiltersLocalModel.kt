/*
 * Room entity storing the filter titles, close-button text, toast message and filter colour for
 * the EPG filters module. fromMap gathers each value from a content map, through ContentLookup and
 * typed entries. It then packs them into one row whose key is always 0L.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.ContentLookup
import zl.ContentEntry
import zl.FeedbackEntry
import zl.GeneralStyle

@Keep
@Entity(tableName = "epg_filters_resources")
data class EpgFiltersLocalModel(

    @PrimaryKey

    val id: Long,

    val allChannelsTitle: String,

    val favouritesShortTitle: String,

    val favouritesTitle: String,

    val filterActiveColor: Int,

    val filterChangeToastMessage: String,

    val filterMenuCloseButton: String,

    val oohChannelsShortTitle: String,

    val oohChannelsTitle: String,
) {

    companion object {

        const val HALONAME: String = "EPGFiltersModule"

        /**
         * isLight picks the colour: true stores generalStyle.activeColor() and false stores
         * inactiveColor(). The same map therefore yields a different filterActiveColor in each
         * mode.
         */
        fun fromMap(content: Map<String, List<ContentEntry>>, isLight: Boolean) = content.run {
            val allChannels = ContentLookup.channels(this, "AllChannels")
            val favoriteChannels = ContentLookup.channels(this, "FavoriteChannels")
            val closeButton = ContentLookup.button(this, "close")
            val oohChannels = ContentLookup.channels(this, "OohChannels")
            // Both lookups throw if the key is absent (NullPointerException), if its list is empty
            // (NoSuchElementException), or if the first entry has another type
            // (ClassCastException).
            val feedback = this[FeedbackEntry.key]!!.first() as FeedbackEntry
            val generalStyle = this["generalStyle"]!!.first() as GeneralStyle
            EpgFiltersLocalModel(
                id = 0L,
                allChannelsTitle = allChannels.title(),
                favouritesShortTitle = favoriteChannels.shortTitle(),
                favouritesTitle = favoriteChannels.title(),
                filterActiveColor = if (isLight) generalStyle.activeColor() else generalStyle.inactiveColor(),
                filterChangeToastMessage = feedback.toastMessage(),
                filterMenuCloseButton = closeButton.text,
                oohChannelsShortTitle = oohChannels.shortTitle(),
                oohChannelsTitle = oohChannels.title(),
            )
        }
    }
}
