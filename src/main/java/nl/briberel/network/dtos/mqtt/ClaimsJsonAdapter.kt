/*
 * Converts Claims to and from a JSON object with the keys resource and action, using a Resources
 * adapter and a String adapter obtained from Moshi. Parsing fills two nullable locals in whatever
 * order the keys arrive and skips unknown keys. Only after the closing brace does it check that
 * both were set. Serialization writes resource first, then action.
 */
package nl.briberel.network.dtos.mqtt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClaimsJsonAdapter(moshi: Moshi) : JsonAdapter<Claims>() {
    /**
     * The option positions matter: index 0 is resource and index 1 is action, matching the when
     * branches below.
     */
    private val options = JsonReader.Options.of("resource", "action")

    private val resourceAdapter: JsonAdapter<Resources> = moshi.adapter(Resources::class.java, emptySet(), "resource")
    private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): Claims {
        var _reader: JsonReader = reader
        var resource: Resources? = null
        var action: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    resource = resourceAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("resource", "resource", _reader)
                }
                1 -> {
                    // A JSON null action, as in {"action":null}, throws rather than yielding an
                    // empty string.
                    action = actionAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("action", "action", _reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // resource is checked before action, so input that has neither key reports resource as the
        // missing property.
        return Claims(
                resource = resource ?: throw Util.missingProperty("resource", "resource", _reader),
                action = action ?: throw Util.missingProperty("action", "action", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Claims?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resource")
        resourceAdapter.toJson(writer, value.resource)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Claims").append(')')
    }
}
