/*
 * Wraps a single required credentialsStdAuth object as the body of a login by device id.
 */
package nl.briberel.network.dtos.login

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LoginByDeviceId(
    @Json(name = "credentialsStdAuth")
    val credentialsStdAuth: CredentialsStdAuthDeviceId
)
