/*
 * Holds the optional top-level "profile" object of a response, null by default.
 */
package nl.briberel.network.dtos.auth.profile

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class ProfileResponse (
    @Json(name = "profile")
    var profile: Profile? = null
)
