/*
 * Converts DeviceInfo to and from a flat JSON object of eight string keys, deviceId through
 * appVersion. fromJson walks the object once, matches each key against options and stores the
 * value in a local nullable, then after endObject constructs DeviceInfo, failing on the first key
 * that never appeared. toJson rejects a null value first and then writes every key in the same
 * order as options, each through the single shared String adapter.
 */
package nl.briberel.network.dtos.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceInfo>() {
    /**
     * The positions here are what selectName returns and what the when branches in fromJson test,
     * so reordering this list without renumbering those branches would store values in the wrong
     * properties; for example, deviceYear is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "deviceIdType",
        "deviceType", "deviceVendor", "deviceModel", "deviceYear", "deviceFirmVersion", "appVersion")
    /**
     * Every DeviceInfo property is a String, so this one adapter handles all eight in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceId")

    override fun fromJson(reader: JsonReader): DeviceInfo {
        reader.beginObject()
        var deviceId: String? = null
        var deviceIdType: String? = null
        var deviceType: String? = null
        var deviceVendor: String? = null
        var deviceModel: String? = null
        var deviceYear: String? = null
        var deviceFirmVersion: String? = null
        var appVersion: String? = null
        while (reader.hasNext()) {
        // An explicit null for any key fails at once, while a repeated key keeps its last value.
        when (reader.selectName(this.options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> deviceIdType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deviceIdType", "deviceIdType", reader)
        2 -> deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deviceType", "deviceType", reader)
        3 -> deviceVendor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deviceVendor", "deviceVendor", reader)
        4 -> deviceModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deviceModel", "deviceModel", reader)
        5 -> deviceYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deviceYear", "deviceYear", reader)
        6 -> deviceFirmVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deviceFirmVersion", "deviceFirmVersion", reader)
        7 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "appVersion", "appVersion", reader)
        -1 -> {
            // For -1 selectName has not consumed the name, so the name is skipped before its
            // value, which may be an object or an array.
            reader.skipName()
            reader.skipValue()
        }
        }
        }
        // Missing keys are reported only after the object is fully read; with input
        // {"deviceId":"x"} the constructor call below throws for deviceIdType, the first absent
        // argument.
        reader.endObject()
        return DeviceInfo(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId",
                reader),
            deviceIdType = deviceIdType ?: throw Util.missingProperty("deviceIdType",
                "deviceIdType", reader),
            deviceType = deviceType ?: throw Util.missingProperty("deviceType", "deviceType",
                reader),
            deviceVendor = deviceVendor ?: throw Util.missingProperty("deviceVendor",
                "deviceVendor", reader),
            deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel",
                "deviceModel", reader),
            deviceYear = deviceYear ?: throw Util.missingProperty("deviceYear", "deviceYear",
                reader),
            deviceFirmVersion = deviceFirmVersion ?: throw
            Util.missingProperty("deviceFirmVersion", "deviceFirmVersion", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written unconditionally, so the output always carries all eight, matching what
        // fromJson requires.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("deviceIdType")
        stringAdapter.toJson(writer, value.deviceIdType)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value.deviceType)
        writer.name("deviceVendor")
        stringAdapter.toJson(writer, value.deviceVendor)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, value.deviceModel)
        writer.name("deviceYear")
        stringAdapter.toJson(writer, value.deviceYear)
        writer.name("deviceFirmVersion")
        stringAdapter.toJson(writer, value.deviceFirmVersion)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value.appVersion)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DeviceInfo").append(')')
    }
}
