/*
 * Moshi-mapped generic result page: a total count plus a list of containers, defaulting to 0 and
 * empty.
 */
package nl.briberel.network.dtos

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class ResultObj<T>(
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "containers")
    val containers: List<T> = emptyList()
)
