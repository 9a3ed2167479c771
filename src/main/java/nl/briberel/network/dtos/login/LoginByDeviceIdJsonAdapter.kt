/*
 * Reads and writes LoginByDeviceId as a JSON object with one key, credentialsStdAuth, and hands
 * the nested value to Moshi's adapter for CredentialsStdAuthDeviceId. Unknown keys are skipped, a
 * null or absent credentialsStdAuth throws, and toJson refuses a null value.
 */
package nl.briberel.network.dtos.login

internal class LoginByDeviceIdJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<nl.briberel.network.dtos.login.LoginByDeviceId>() {
  private final val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("credentialsStdAuth")

  /**
   * This adapter is resolved once, when the class is constructed from the Moshi instance, so every
   * read or write of the nested object reuses it.
   */
  private final val credentialsStdAuthDeviceIdAdapter:
      com.squareup.moshi.JsonAdapter<nl.briberel.network.dtos.login.CredentialsStdAuthDeviceId> =
        moshi.adapter(CredentialsStdAuthDeviceId::class.java, kotlin.collections.emptySet(),
        "credentialsStdAuth")

  /**
   * Capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("LoginByDeviceId").append(')')
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): nl.briberel.network.dtos.login.LoginByDeviceId {
    reader.beginObject()
    var credentialsStdAuth: nl.briberel.network.dtos.login.CredentialsStdAuthDeviceId? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The nested object is parsed in place by its own adapter; a JSON null here fails at
          // once instead of reaching the missing-key check.
          credentialsStdAuth = credentialsStdAuthDeviceIdAdapter.fromJson(reader)
              ?: throw com.squareup.moshi.internal.Util.unexpectedNull("credentialsStdAuth",
              "credentialsStdAuth", reader)
        }
      }
    }
    reader.endObject()
    return LoginByDeviceId(
        credentialsStdAuth = credentialsStdAuth ?: throw com.squareup.moshi.internal.Util.missingProperty("credentialsStdAuth",
            "credentialsStdAuth", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: nl.briberel.network.dtos.login.LoginByDeviceId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credentialsStdAuth")
    credentialsStdAuthDeviceIdAdapter.toJson(writer, value_.credentialsStdAuth)
    writer.endObject()
  }
}
