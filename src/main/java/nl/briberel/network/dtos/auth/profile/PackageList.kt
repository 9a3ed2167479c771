/*
 * Moshi-mapped package entry: a missing packageId becomes 0, and a missing packageType becomes
 * null.
 */
package nl.briberel.network.dtos.auth.profile

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PackageList(
    @Json(name = "packageId")
    val packageID: Int? = 0,
    @Json(name = "packageType")
    val packageType: String? = null
)
