/*
 * Holds two required strings, parentalControlPin and pcFlag, both mapped to JSON by Moshi.
 */
package nl.briberel.network.dtos.parentalcontrol

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProfileDataObject(
        val parentalControlPin: String,
        val pcFlag: String
)
