/*
 * Holds one consent entry as read from JSON; only the numeric id is required, and every text field
 * may be absent or null.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.Json

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Consent(

    @Json(name = "consentId")
    val id: Int,

    @Json(name = "consentFlag")
    val flag: String?,

    @Json(name = "consentDisplayName")
    val name: String?,

    @Json(name = "consentDescription")
    val description: String?,

    @Json(name = "userConsentFlag")
    val userFlag: String?
)
