/*
 * JSON shape holding a channel id and its containers: "id" fills channelId, defaulting to 0 when
 * absent; containers is required.
 */
package nl.briberel.network.dtos.channels

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.briberel.network.dtos.items.ContentModelExtended

@JsonClass(generateAdapter = true)
@Keep
class EpgContainerModelResponse(
    @Json(name = "id") val channelId: Int = 0,
    @Json(name = "containers") val containers: List<ContentModelExtended>
)
