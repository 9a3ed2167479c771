/*
 * Reads and writes LoginByTanBody as a JSON object that holds only credentialsStdAuth, and hands
 * the nested object to a CredentialsStdAuth adapter from the shared Moshi instance. fromJson
 * stores the field in a nullable local while it scans the object, then checks it once endObject
 * has consumed the closing brace. toJson always writes the key, since the property is non-null.
 */
package nl.briberel.network.dtos.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginByTanBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LoginByTanBody>() {
    private val options = JsonReader.Options.of("credentialsStdAuth")

    private val credentialsStdAuthAdapter: JsonAdapter<CredentialsStdAuth> = moshi.adapter(CredentialsStdAuth::class.java, emptySet(), "credentialsStdAuth")

    override fun fromJson(reader: JsonReader): LoginByTanBody {
        var _reader: JsonReader = reader
        var credentialsStdAuth: CredentialsStdAuth? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    // If the key appears more than once, each later value overwrites the earlier
                    // one, so the last occurrence wins.
                    credentialsStdAuth = credentialsStdAuthAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("credentialsStdAuth", "credentialsStdAuth", _reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Both the name and the value must be skipped to leave the reader positioned
                    // at the next key.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return LoginByTanBody(
                credentialsStdAuth = credentialsStdAuth ?: throw Util.missingProperty("credentialsStdAuth", "credentialsStdAuth", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginByTanBody?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credentialsStdAuth")
        credentialsStdAuthAdapter.toJson(writer, value.credentialsStdAuth)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LoginByTanBody").append(')')
    }
}
