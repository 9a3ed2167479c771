/*
 * Copies the MQTT settings (enabled flag, message threshold, keep-alive interval and message
 * prefix) unchanged from the first dshConfig content entry into one Room row of the mqtt_resources
 * table, always with id 0.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.DshConfigEntry

@Keep
@Entity(tableName = "mqtt_resources")
data class MQTTResourcesLocalModel(
    @PrimaryKey
    val id: Long,

    // Resources
    val isEnabled: Boolean,
    val messagesThreshold: Long,
    val keepAliveInterval: Long,
    val messagesPrefix: String,
) {
    companion object {

        const val HALONAME = "MQTTModule"

        fun fromResources(
            content: Map<String, List<ContentEntry>>,
        ): MQTTResourcesLocalModel {
            // Throws if the dshConfig key is missing, its list is empty, or its first item is not
            // a DshConfigEntry.
            val mqttEntry = content["dshConfig"]!!.first() as DshConfigEntry

            return MQTTResourcesLocalModel(
                id = 0L,
                isEnabled = mqttEntry.isEnabled,
                messagesThreshold = mqttEntry.messagesThreshold,
                keepAliveInterval = mqttEntry.keepAliveInterval,
                messagesPrefix = mqttEntry.messagesPrefix,
            )
        }
    }
}
