/*
 * Stores Chromecast labels, button texts, icon colours and a receiver id as one Room row; fromMap
 * fills it from content entries, looking up the button texts with ContentLookup.getButton.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import nl.briberel.contentful.ContentLookup

import zl.ChromecastEntry
import zl.ContentEntry


@Keep
@Entity(tableName = "chromecast_resources")
data class ChromecastResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val chromecastIconDisconnectedColor: Int = -1,
    val chromecastIconConnectingColor: Int = -1,
    val chromecastIconConnectedColor: Int = -1,
    val castingTo: String,
    val receiverId: String = "",
    val readyToCast: String,
    val connectedWith: String,
    val disconnectDescription: String,
    val disconnectButton: String,
    val deviceSelectionTitle: String,
    val closeButton: String
) {
    companion object {
        const val HALONAME = "ChromecastModule"

        fun fromMap(map: Map<String, List<ContentEntry>>): ChromecastResourcesLocalModel {
            // !! throws NullPointerException if "chromecast" is absent, first() throws on an empty
            // list, and the cast throws ClassCastException if the first entry is of another type.
            val chromecast = map["chromecast"]!!.first() as ChromecastEntry
            val disconnectButton = ContentLookup.getButton(map, "disconnect")
            val closeButton = ContentLookup.getButton(map, "close")
            // Only the text fields are passed here, so the three icon colours keep their default
            // of -1 and receiverId keeps its default; id is always 0, so every model built here
            // has the same primary key.
            return ChromecastResourcesLocalModel(
                    id = 0,
                    castingTo = chromecast.castingTo,
                    readyToCast = chromecast.readyToCast,
                    connectedWith = chromecast.connectedWith,
                    disconnectDescription = chromecast.disconnectDescription,
                    disconnectButton = disconnectButton.text,
                    deviceSelectionTitle = chromecast.deviceSelectionTitle,
                    closeButton = closeButton.text
            )
        }
    }
}
