/*
 * Converts LoginByKpnIdBody to and from a JSON object whose only key is credentialsExtAuth, and
 * passes the nested value to the CredentialsExtAuth adapter obtained from Moshi. Reading collects
 * that field in a loop and builds the body only after the object closes. Writing always emits the
 * same key in one fixed shape.
 */
package nl.briberel.network.dtos.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginByKpnIdBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LoginByKpnIdBody>() {
    /**
     * selectName returns 0 for credentialsExtAuth and -1 for any other name.
     */
    private val options = JsonReader.Options.of("credentialsExtAuth")

    private val credentialsExtAuthAdapter: JsonAdapter<CredentialsExtAuth> = moshi.adapter(CredentialsExtAuth::class.java, emptySet(), "credentialsExtAuth")

    override fun fromJson(reader: JsonReader): LoginByKpnIdBody {
        var _reader: JsonReader = reader
        var credentialsExtAuth: CredentialsExtAuth? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null here fails at once, while an absent key is caught only
                    // after the loop.
                    credentialsExtAuth = credentialsExtAuthAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("credentialsExtAuth", "credentialsExtAuth", _reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // If the key never appeared, for example with the input {}, construction fails with a
        // missing-property error.
        return LoginByKpnIdBody(
                credentialsExtAuth = credentialsExtAuth ?: throw Util.missingProperty("credentialsExtAuth", "credentialsExtAuth", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginByKpnIdBody?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credentialsExtAuth")
        credentialsExtAuthAdapter.toJson(writer, value.credentialsExtAuth)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LoginByKpnIdBody").append(')')
    }
}
