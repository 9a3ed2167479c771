/*
 * Builds the service-message Room row: fromMap takes title and description from the "service
 * message" error entry and the enabled flag from the service-message entry.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.ContentLookup
import zl.ContentEntry
import zl.ContentType

@Keep
@Entity(tableName = "service_message_resources")
data class ServiceMessageResourcesLocalModel(
        @PrimaryKey
        val id: Long,
        val descriptionText: String,
        val isEnabled: Boolean,
        val titleText: String
) {

    companion object {
        const val HALONAME = "ServiceMessageModule"

        fun fromMap(map: Map<String, List<ContentEntry>>): ServiceMessageResourcesLocalModel {
            val error = ContentLookup.errorFromList(map["error"]!!, "service message")
            // Throws if the key is absent, its list is empty, or the first entry is not a
            // ContentType.
            val type = map[ContentType.SERVICE_MESSAGE]!!.first() as ContentType

            return ServiceMessageResourcesLocalModel(0, error.description, type.isEnabled, error.title)
        }
    }
}
