/*
 * Converts DeviceRegistrationDataDeviceId to and from a JSON object with Moshi, accepting keys in
 * any order but writing them in a fixed order. Reading matches each key against a precomputed name
 * table and keeps the string for each field. The object is built only after the closing brace, so
 * both an explicit null and an absent key end in an exception. Writing emits all three keys
 * through one shared string adapter.
 */
package nl.briberel.network.dtos.login

internal class DeviceRegistrationDataDeviceIdJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<nl.briberel.network.dtos.login.DeviceRegistrationDataDeviceId>() {
  /**
   * Indexes here must match the when branches in fromJson: deviceId is 0, accountDeviceIdType 1,
   * deviceType 2.
   */
  private final val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("deviceId", "accountDeviceIdType",
        "deviceType")

  /**
   * One String adapter serves all three fields, and no qualifier annotations are applied.
   */
  private final val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(),
        "deviceId")

  /**
   * Capacity 52 is the exact length of the result: 21 characters of prefix, 30 of class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("DeviceRegistrationDataDeviceId").append(')')
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): nl.briberel.network.dtos.login.DeviceRegistrationDataDeviceId {
    reader.beginObject()
    var deviceId: kotlin.String? = null
    var accountDeviceIdType: kotlin.String? = null
    var deviceType: kotlin.String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in the table give -1 and are skipped along with their value, so extra fields
          // in the payload are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("deviceId",
              "deviceId", reader)
        }
        1 -> {
          accountDeviceIdType = stringAdapter.fromJson(reader)
              ?: throw com.squareup.moshi.internal.Util.unexpectedNull("accountDeviceIdType",
              "accountDeviceIdType", reader)
        }
        2 -> {
          deviceType = stringAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("deviceType", "deviceType", reader)
        }
      }
    }
    reader.endObject()
    return DeviceRegistrationDataDeviceId(
        deviceId = deviceId ?: throw com.squareup.moshi.internal.Util.missingProperty("deviceId",
            "deviceId", reader),
        accountDeviceIdType = accountDeviceIdType ?: throw
            com.squareup.moshi.internal.Util.missingProperty("accountDeviceIdType",
            "accountDeviceIdType", reader),
        deviceType = deviceType ?: throw com.squareup.moshi.internal.Util.missingProperty("deviceType",
            "deviceType", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: nl.briberel.network.dtos.login.DeviceRegistrationDataDeviceId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("accountDeviceIdType")
    stringAdapter.toJson(writer, value_.accountDeviceIdType)
    writer.name("deviceType")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.endObject()
  }
}
