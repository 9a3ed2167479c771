package nl.briberel.network.dtos.userdata

import ac.b_2

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * userConsents is required; parsing fails if it is missing or null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ConsentList(

    @b_2(name = "userConsents")
    val userConsents: List<Consent>
)
