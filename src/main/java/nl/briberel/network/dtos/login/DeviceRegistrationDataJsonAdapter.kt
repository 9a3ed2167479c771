/*
 * Maps DeviceRegistrationData to and from a seven-key JSON object of strings using Moshi. fromJson
 * walks the object once, sends each recognised key to a local by its index in the options table
 * and skips all other keys. It constructs the object only after endObject. Every field is
 * required: a JSON null for a key throws at once, and a key that never appeared throws when the
 * constructor arguments are resolved. toJson rejects a null value and writes all seven keys in the
 * same order as the table.
 */
package nl.briberel.network.dtos.login

internal class DeviceRegistrationDataJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<nl.briberel.network.dtos.login.DeviceRegistrationData>() {
  /**
   * Order matters: selectName returns the position in this list, 0 for deviceId through 6 for
   * appVersion, and the when branches depend on it.
   */
  private final val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("deviceId", "accountDeviceIdType",
        "deviceType", "vendor", "model", "deviceFirmVersion", "appVersion")

  /**
   * A single String adapter is reused for every field, since all seven are plain strings.
   */
  private final val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(),
        "deviceId")

  /**
   * Initial capacity 44 equals the built text: 21 characters of prefix, 22 of class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("DeviceRegistrationData").append(')')
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): nl.briberel.network.dtos.login.DeviceRegistrationData {
    reader.beginObject()
    // These nullable locals record which keys were seen; a repeated key overwrites the earlier
    // value, so the last one wins.
    var deviceId: kotlin.String? = null
    var accountDeviceIdType: kotlin.String? = null
    var deviceType: kotlin.String? = null
    var vendor: kotlin.String? = null
    var model: kotlin.String? = null
    var deviceFirmVersion: kotlin.String? = null
    var appVersion: kotlin.String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present but holds null fails here, naming the field and the reader path,
          // rather than being treated as absent.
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
        3 -> {
          vendor = stringAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("vendor", "vendor", reader)
        }
        4 -> {
          model = stringAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("model", "model", reader)
        }
        5 -> {
          deviceFirmVersion = stringAdapter.fromJson(reader)
              ?: throw com.squareup.moshi.internal.Util.unexpectedNull("deviceFirmVersion",
              "deviceFirmVersion", reader)
        }
        6 -> {
          appVersion = stringAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("appVersion", "appVersion", reader)
        }
      }
    }
    // Missing keys are detected only after the whole object is consumed, so the reader is already
    // past the closing brace when missingProperty is thrown.
    reader.endObject()
    return DeviceRegistrationData(
        deviceId = deviceId ?: throw com.squareup.moshi.internal.Util.missingProperty("deviceId",
            "deviceId", reader),
        accountDeviceIdType = accountDeviceIdType ?: throw
            com.squareup.moshi.internal.Util.missingProperty("accountDeviceIdType",
            "accountDeviceIdType", reader),
        deviceType = deviceType ?: throw com.squareup.moshi.internal.Util.missingProperty("deviceType",
            "deviceType", reader),
        vendor = vendor ?: throw com.squareup.moshi.internal.Util.missingProperty("vendor", "vendor",
            reader),
        model = model ?: throw com.squareup.moshi.internal.Util.missingProperty("model", "model",
            reader),
        deviceFirmVersion = deviceFirmVersion ?: throw
            com.squareup.moshi.internal.Util.missingProperty("deviceFirmVersion", "deviceFirmVersion",
            reader),
        appVersion = appVersion ?: throw com.squareup.moshi.internal.Util.missingProperty("appVersion",
            "appVersion", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: nl.briberel.network.dtos.login.DeviceRegistrationData?) {
    // A null input is refused instead of being written as JSON null; callers that need null output
    // must use nullSafe(), as the message says.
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
    writer.name("vendor")
    stringAdapter.toJson(writer, value_.vendor)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("deviceFirmVersion")
    stringAdapter.toJson(writer, value_.deviceFirmVersion)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.endObject()
  }
}
