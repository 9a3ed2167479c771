/*
 * Converts CredentialsStdAuth to and from a JSON object with the keys username, password, remember
 * and deviceRegistrationData, the last being a nested object handled by a DeviceRegistrationData
 * adapter taken from the same Moshi instance. Reading stores each known key in a local nullable,
 * skips unknown keys, and builds the result only once the whole object has been consumed, so every
 * key is required and none may be JSON null. Writing emits all four keys in a fixed order.
 */
package nl.briberel.network.dtos.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialsStdAuthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CredentialsStdAuth>() {
    /**
     * selectName returns the position in this list, so the when branches in fromJson rely on this
     * order: 0 username, 1 password, 2 remember, 3 deviceRegistrationData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "remember",
        "deviceRegistrationData")
    /**
     * One String adapter serves username, password and remember alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "username")
    private val deviceRegistrationDataAdapter: JsonAdapter<DeviceRegistrationData> =
        moshi.adapter(DeviceRegistrationData::class.java, emptySet(), "deviceRegistrationData")

    override fun fromJson(reader: JsonReader): CredentialsStdAuth {
        reader.beginObject()
        var username: String? = null
        var password: String? = null
        var remember: String? = null
        var deviceRegistrationData: DeviceRegistrationData? = null
        while (reader.hasNext()) {
        // A repeated key simply overwrites the earlier value, and an unknown key such as "extra"
        // yields -1, after which its name and value are discarded.
        when (reader.selectName(this.options)) {
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "username", "username", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "password", "password", reader)
        2 -> remember = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "remember", "remember", reader)
        3 -> deviceRegistrationData = deviceRegistrationDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceRegistrationData",
                "deviceRegistrationData", reader)
        -1 -> {
            reader.skipName()
            reader.skipValue()
        }
        }
        }
        reader.endObject()
        // Arguments are checked in order, so if both username and password are absent the error
        // names username.
        return CredentialsStdAuth(
            username = username ?: throw Util.missingProperty("username", "username",
                reader),
            password = password ?: throw Util.missingProperty("password", "password",
                reader),
            remember = remember ?: throw Util.missingProperty("remember", "remember",
                reader),
            deviceRegistrationData = deviceRegistrationData ?:
                throw Util.missingProperty("deviceRegistrationData",
                    "deviceRegistrationData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CredentialsStdAuth?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("remember")
        stringAdapter.toJson(writer, value.remember)
        writer.name("deviceRegistrationData")
        deviceRegistrationDataAdapter.toJson(writer, value.deviceRegistrationData)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CredentialsStdAuth").append(')')
    }
}
