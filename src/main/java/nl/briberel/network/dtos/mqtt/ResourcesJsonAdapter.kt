/*
 * Converts a Resources value to and from a JSON object with four string keys: stream, prefix,
 * topic and type. fromJson walks the object key by key, stores each recognised value and skips
 * unknown keys. It builds Resources only once all four keys have been seen. toJson writes the same
 * four keys in a fixed order, and both directions share one String adapter.
 */
package nl.briberel.network.dtos.mqtt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ResourcesJsonAdapter(moshi: Moshi) : JsonAdapter<Resources>() {
    /**
     * Key order sets the indices selectName returns, so the branches 0 to 3 in fromJson must stay
     * in step with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "stream",
            "prefix",
            "topic",
            "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "stream")

    /**
     * Capacity 31 is the exact length: 21 for the prefix text, 9 for Resources and 1 for the
     * closing paren.
     */
    override fun toString(): String = StringBuilder(31).apply {
        append("GeneratedJsonAdapter(").append("Resources").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): Resources {
        var stream: String? = null
        var prefix: String? = null
        var topic: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key throws at once; a repeated key keeps its last value.
                0 -> stream = stringAdapter.fromJson(reader) ?: throw unexpectedNull("stream",
                        "stream", reader)
                1 -> prefix = stringAdapter.fromJson(reader) ?: throw unexpectedNull("prefix",
                        "prefix", reader)
                2 -> topic = stringAdapter.fromJson(reader) ?: throw unexpectedNull("topic", "topic",
                        reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to keep the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after the whole object has been read; stream is
        // checked first, so it is named when several keys are missing.
        return Resources(
                stream = stream ?: throw missingProperty("stream", "stream", reader),
                prefix = prefix ?: throw missingProperty("prefix", "prefix", reader),
                topic = topic ?: throw missingProperty("topic", "topic", reader),
                type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Resources?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stream")
        stringAdapter.toJson(writer, value.stream)
        writer.name("prefix")
        stringAdapter.toJson(writer, value.prefix)
        writer.name("topic")
        stringAdapter.toJson(writer, value.topic)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }


}
