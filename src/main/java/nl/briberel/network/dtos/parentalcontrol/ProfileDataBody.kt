/*
 * Wrapper whose only field nests a ProfileDataObject under the key profileData.
 */
package nl.briberel.network.dtos.parentalcontrol

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProfileDataBody(
        val profileData: ProfileDataObject
)
