/*
 * Envelope for server responses, holding a result code, message, error description and generic
 * payload, each defaulting to empty or null.
 */
package nl.briberel.network.dtos

import com.squareup.moshi.Json

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class AvsResponse<T>(
    @Json(name = "resultCode") val resultCode: String = "",
    @Json(name = "message") val message: String = "",
    @Json(name = "errorDescription") val errorDescription: String = "",
    @Json(name = "resultObj") val resultObj: T? = null
)
