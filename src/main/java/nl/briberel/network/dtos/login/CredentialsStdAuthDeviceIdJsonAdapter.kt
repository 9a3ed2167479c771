/*
 * Maps CredentialsStdAuthDeviceId to and from a JSON object whose single key,
 * deviceRegistrationData, is handled by the adapter Moshi supplies for
 * DeviceRegistrationDataDeviceId. Reading tolerates extra keys but rejects a null or absent value.
 * Writing emits the single key every time.
 */
package nl.briberel.network.dtos.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialsStdAuthDeviceIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CredentialsStdAuthDeviceId>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deviceRegistrationData")
    private val deviceRegistrationDataAdapter =
        moshi.adapter<DeviceRegistrationDataDeviceId>(DeviceRegistrationDataDeviceId::class.java, emptySet(), "deviceRegistrationData")

    override fun toString(): String = "GeneratedJsonAdapter(CredentialsStdAuthDeviceId)"

    override fun fromJson(reader: JsonReader): CredentialsStdAuthDeviceId {
        reader.beginObject()
        var deviceRegistrationData: DeviceRegistrationDataDeviceId? = null
        while (reader.hasNext()) {
            // selectName yields 0 for deviceRegistrationData and -1 for any other key. For
            // example, {"a":1,"deviceRegistrationData":{}} skips a and hands the second value to
            // the nested adapter.
            when (reader.selectName(options)) {
                0 ->
                    deviceRegistrationData = deviceRegistrationDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceRegistrationData", "deviceRegistrationData", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so an object without the key throws a
        // missing-property error rather than returning null.
        return CredentialsStdAuthDeviceId(
            deviceRegistrationData = deviceRegistrationData
                ?: throw Util.missingProperty("deviceRegistrationData", "deviceRegistrationData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CredentialsStdAuthDeviceId?) {
        // A null value is rejected here, so callers that need null output wrap this adapter in
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceRegistrationData")
        deviceRegistrationDataAdapter.toJson(writer, value.deviceRegistrationData)
        writer.endObject()
    }
}
