/*
 * Moshi-mapped profile response that pairs profile data with session profile data, each null when
 * absent.
 */
package nl.briberel.network.dtos.auth.profile

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Profile(
    @Json(name = "profileData")
    var profileData: ProfileDataKt? = null,

    @Json(name = "sessionProfileData")
    var sessionProfileData: SessionProfileData? = null
)
