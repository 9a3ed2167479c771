/*
 * Room table row for one playback event: topic routing, device and session identity, content and
 * channel ids, player position, quality and environment, with platform defaulting to Android.
 */
package nl.briberel.mqtt.database.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because autoGenerate is set, the default id of 0 makes Room assign a fresh key on insert.
 */
@Keep
@Entity
data class Message(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val topicPrefix: String,
    val topic: String,
    val timestamp: Long,
    val tan: String,
    val deviceId: String,
    val contentType: String,
    val event: String,
    val contentId: Long,
    val channelId: Int,
    val liveContentId: Long,
    val playerTimestamp: Long,
    val quality: String,
    val environment: String,
    val trailer: Boolean,
    val sessionId: String,
    val networkType: String,
    val deviceType: String,
    val platform: String = "Android",
)
