/*
 * Reads and writes AuthSessionResponse as a JSON object. fromJson walks the keys once, keeps each
 * known value in a local and records in a bit mask which keys were seen. With all four seen it
 * calls the primary constructor; otherwise it calls the defaults-filling constructor, found by
 * reflection and cached in constructorRef. Profile and ExternalAuthData values are read and
 * written by the adapters Moshi supplies for those types.
 */
package nl.briberel.network.dtos.auth.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import nl.briberel.network.dtos.auth.profile.Profile
import nl.briberel.network.dtos.auth.session.AuthSessionResponse.ExternalAuthData

public class AuthSessionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthSessionResponse>() {
  /**
   * The index order here fixes the branch numbers 0 to 3 in fromJson and the mask bit each branch
   * clears (1, 2, 4, 8).
   */
  private val options: JsonReader.Options =
          JsonReader.Options.of("isDeviceRegistered", "profile", "remainingAttempts",
      "externalAuthData")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDeviceRegistered")

  private val profileAdapter: JsonAdapter<Profile?> = moshi.adapter(Profile::class.java, emptySet(),
      "profile")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "remainingAttempts")

  private val nullableExternalAuthDataAdapter: JsonAdapter<ExternalAuthData?> =
          moshi.adapter(ExternalAuthData::class.java, emptySet(), "externalAuthData")

  /**
   * Filled on the first fromJson call that lacks a key; concurrent first calls may each look it
   * up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<AuthSessionResponse>? = null

  public override fun fromJson(reader: JsonReader): AuthSessionResponse {
    // Placeholder only; when the key is absent, bit 0 stays set and the constructor's default of
    // false is used instead.
    var isDeviceRegistered: Boolean = false
    reader.beginObject()
    // A cleared bit marks a property read from the JSON; set bits take the constructor defaults.
    var mask = -1
    var profile: Profile? = null
    var remainingAttempts: Int? = null
    var externalAuthData: ExternalAuthData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected for this non-nullable property, while the other three
          // properties accept null.
          isDeviceRegistered = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isDeviceRegistered", "isDeviceRegistered", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          profile = profileAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          remainingAttempts = integerAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          externalAuthData = nullableExternalAuthDataAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with its low four bits cleared, meaning all four keys appeared; for example, a
    // reply without "profile" leaves bit 1 set, so mask is -14 and the reflective path is taken.
    if (mask == -16) {
      return AuthSessionResponse(
          isDeviceRegistered = isDeviceRegistered,
          profile = profile,
          remainingAttempts = remainingAttempts,
          externalAuthData = externalAuthData
      )
    }
    // Some properties are missing, so go through the synthetic constructor that fills in defaults.
    val localConstructor: Constructor<AuthSessionResponse> = constructorRef
        ?: AuthSessionResponse::class.java.getDeclaredConstructor(Boolean::class.java,
            Profile::class.java, Int::class.javaObjectType, ExternalAuthData::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults; the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(isDeviceRegistered, profile, remainingAttempts,
        externalAuthData, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value: AuthSessionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written; how null values are handled depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("isDeviceRegistered")
    booleanAdapter.toJson(writer, value.isDeviceRegistered)
    writer.name("profile")
    profileAdapter.toJson(writer, value.profile)
    writer.name("remainingAttempts")
    integerAdapter.toJson(writer, value.remainingAttempts)
    writer.name("externalAuthData")
    nullableExternalAuthDataAdapter.toJson(writer, value.externalAuthData)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("AuthSessionResponse").append(')')
  }
}
