/*
 * Holds three content-rights message texts as one Room row, filled from a map of content entries
 * by looking up each text under its own key.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.textEntry
import zl.ContentEntry

@Keep
@Entity(tableName = "content_rights_resources")
data class ContentRightsResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val oohErrorMessage: String,
    val stbErrorMessage: String,
    val vodNotPurchasedMessage: String
) {
    companion object {
        const val HALONAME = "ContentRightsModule"

        /**
         * Id is fixed at 0, so every row built here shares one primary key.
         */
        fun create(map: Map<String, List<ContentEntry>>) = ContentRightsResourcesLocalModel(
            id = 0L,
            oohErrorMessage = map.textEntry("home OOH channel").text,
            stbErrorMessage = map.textEntry("home STB channel").text,
            vodNotPurchasedMessage = map.textEntry("vod not purchased").text
        )
    }
}
