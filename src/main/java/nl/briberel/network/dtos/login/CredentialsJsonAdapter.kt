/*
 * Reads and writes Credentials as a JSON object with four string keys, using one String adapter
 * from the given Moshi instance for all of them. fromJson fills one nullable local per key and
 * builds Credentials after endObject. toJson writes loginType, username, password and appId in
 * that order.
 */
package nl.briberel.network.dtos.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Credentials>() {

    /**
     * Positions 0 to 3 correspond to the when branches in fromJson. Changing this order without
     * changing the branches stores values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("loginType", "username", "password", "appId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "loginType")

    override fun toString(): String = "GeneratedJsonAdapter(Credentials)"

    override fun fromJson(reader: JsonReader): Credentials {
        reader.beginObject()
        var loginType: String? = null
        var username: String? = null
        var password: String? = null
        var appId: String? = null
        while (reader.hasNext()) {
            // For example, {"username":"u","x":1} gives index 1 for username and -1 for x, which
            // is skipped. The read then fails, because loginType, password and appId are missing.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, and a duplicated key keeps the last value
                // read.
                0 -> loginType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginType", "loginType", reader)
                1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                2 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                3 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Credentials(
            loginType = loginType ?: throw Util.missingProperty("loginType", "loginType", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            appId = appId ?: throw Util.missingProperty("appId", "appId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Credentials?) {
        // Nullable values must go through nullSafe(), because a bare null throws
        // NullPointerException.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loginType")
        stringAdapter.toJson(writer, value.loginType)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.endObject()
    }
}
