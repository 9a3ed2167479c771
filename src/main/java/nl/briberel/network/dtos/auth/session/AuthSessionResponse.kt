/*
 * Holds the fields read from an auth session reply; every property has a default, so the adapters
 * fall back to these values for any key absent from the JSON.
 */
package nl.briberel.network.dtos.auth.session

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.briberel.network.dtos.auth.profile.Profile

@JsonClass(generateAdapter = true)
@Keep
public class AuthSessionResponse(
  @Json(name = "isDeviceRegistered")
  public val isDeviceRegistered: Boolean = false,
  @Json(name = "profile")
  public val profile: Profile? = null,
  @Json(name = "remainingAttempts")
  public val remainingAttempts: Int? = null,
  @Json(name = "externalAuthData")
  public val externalAuthData: ExternalAuthData? = null
) {
  /**
   * Nested error details whose properties are var, so they can still be changed after
   * construction.
   */
  @JsonClass(generateAdapter = true)
  @Keep
  public class ExternalAuthData(
    @Json(name = "errorCode")
    public var errorCode: Int = 0,
    @Json(name = "errorMessage")
    public var errorMessage: String? = null,
    @Json(name = "triesLeft")
    public var triesLeft: Int? = null
  )
}
