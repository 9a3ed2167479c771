/*
 * Turns content entries into one Room row for the no-access screen under primary key 0. The title,
 * message and url come from the streamingOnlyDialog entry in the dialog list, and the logout and
 * changeSubscription texts come from the button list.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import nl.briberel.contentful.findButtonInList
import nl.briberel.contentful.findContentful

@Keep
@Entity(tableName = "no_access_screen_resources")
data class NoAccessScreenResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val title: String,
    val message: String,
    val logoutText: String,
    val openUrlButtonText: String = "",
    val url: String
) {

    companion object {
        const val HALONAME = "NoAccessModule"

        fun create(map: Map<String, List<ContentEntry>>): NoAccessScreenResourcesLocalModel {
            // The !! operator makes create throw NullPointerException when the dialog key or the
            // button key is absent from the map.
            val dialog = map["dialog"]!!.findContentful("streamingOnlyDialog")
            val logout = map["button"]!!.findButtonInList("logout").text
            val openUrl = map["button"]!!.findButtonInList("changeSubscription").text

            return NoAccessScreenResourcesLocalModel(
                id = 0L,
                title = dialog.title,
                message = dialog.message,
                logoutText = logout,
                openUrlButtonText = openUrl,
                url = dialog.url()
            )
        }
    }

}
