/*
 * Converts CredentialsExtAuth to and from JSON through Moshi. The nested DeviceInfo and
 * Credentials values go to their own adapters, taken from the given Moshi instance. Reading
 * collects each recognised key into a nullable local and builds the object only after the whole
 * JSON object is consumed. Writing emits the three keys in a fixed order.
 */
package nl.briberel.network.dtos.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialsExtAuthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CredentialsExtAuth>() {

    /**
     * The index order here must match the branches in fromJson: 0 is deviceInfo, 1 is credentials
     * and 2 is remember. Reordering one without the other swaps fields.
     */
    private val options = JsonReader.Options.of("deviceInfo", "credentials", "remember")
    private val deviceInfoAdapter = moshi.adapter<DeviceInfo>(DeviceInfo::class.java, emptySet(), "deviceInfo")
    private val credentialsAdapter = moshi.adapter<Credentials>(Credentials::class.java, emptySet(), "credentials")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "remember")

    override fun toString(): String = "GeneratedJsonAdapter(CredentialsExtAuth)"

    override fun fromJson(reader: JsonReader): CredentialsExtAuth {
        reader.beginObject()
        var deviceInfo: DeviceInfo? = null
        var credentials: Credentials? = null
        var remember: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws here instead of leaving the field unset,
                // and a repeated key overwrites the earlier value.
                0 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader)
                1 -> credentials = credentialsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credentials", "credentials", reader)
                2 -> remember = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remember", "remember", reader)
                -1 -> {
                    // Unknown keys come back as -1, so their name and value are both skipped and
                    // extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is only detected here, after the whole object has been read.
        return CredentialsExtAuth(
            deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
            credentials = credentials ?: throw Util.missingProperty("credentials", "credentials", reader),
            remember = remember ?: throw Util.missingProperty("remember", "remember", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CredentialsExtAuth?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceInfo")
        deviceInfoAdapter.toJson(writer, value.deviceInfo)
        writer.name("credentials")
        credentialsAdapter.toJson(writer, value.credentials)
        writer.name("remember")
        stringAdapter.toJson(writer, value.remember)
        writer.endObject()
    }
}
