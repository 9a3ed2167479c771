package nl.briberel.network.dtos.userdata

import ac.b_2

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Only id is non-null; parsing fails when consentId is missing or null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Consent(

    @b_2(name = "consentId")
    val id: Int,

    @b_2(name = "consentFlag")
    val flag: String?,

    @b_2(name = "consentDisplayName")
    val name: String?,

    @b_2(name = "consentDescription")
    val description: String?,

    @b_2(name = "userConsentFlag")
    val userFlag: String?
)
