/*
 * Wraps the required list of consents carried under the userConsents JSON key.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.Json

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ConsentList(

    @Json(name = "userConsents")
    val userConsents: List<Consent>
)
