/*
 * Reads and writes RenameDeviceBody as a JSON object with four keys. vendor and model may be null
 * or missing, while deviceType and deviceName must be present and non-null. Because no property
 * has a default, fromJson needs no mask and always calls the primary constructor. Unknown keys are
 * skipped.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RenameDeviceBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RenameDeviceBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vendor",
        "model",
        "deviceType",
        "deviceName",
    )

    /**
     * Both adapters handle String, but this one lets null through, while stringAdapter is only
     * used where the code rejects null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "vendor",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "deviceType",
    )

    override fun fromJson(reader: JsonReader): RenameDeviceBody {
        var vendor: String? = null
        var model: String? = null
        var deviceType: String? = null
        var deviceName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent key both leave vendor or model as null.
                0 -> vendor = nullableStringAdapter.fromJson(reader)
                1 -> model = nullableStringAdapter.fromJson(reader)
                // An explicit null fails here via unexpectedNull; a key that never appears is
                // caught after the loop by missingProperty instead.
                2 -> deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceType",
                    "deviceType",
                    reader,
                )
                3 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceName",
                    "deviceName",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throwing inside the arguments means that a missing required key aborts before any object
        // is built, and the error names that key.
        return RenameDeviceBody(
            vendor = vendor,
            model = model,
            deviceType = deviceType ?: throw Util.missingProperty("deviceType", "deviceType", reader),
            deviceName = deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RenameDeviceBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vendor")
        nullableStringAdapter.toJson(writer, value.vendor)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value.deviceType)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value.deviceName)
        writer.endObject()
    }

    /**
     * The capacity of 38 matches the length of GeneratedJsonAdapter(RenameDeviceBody).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RenameDeviceBody").append(')')
    }
}
