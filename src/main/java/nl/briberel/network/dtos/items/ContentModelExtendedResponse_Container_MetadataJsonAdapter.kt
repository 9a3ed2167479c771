/*
 * Reads a JSON object into an empty Metadata and writes any Metadata back as an empty object. The
 * options list holds no names, so selectName returns -1 for every key, and each key is skipped
 * together with its value, however deeply nested.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import nl.briberel.network.dtos.items.ContentModelExtendedResponse.Container.Metadata

class ContentModelExtendedResponse_Container_MetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Metadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): Metadata {
        // The input must be a JSON object; any other token makes beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A new instance is returned on each call, and nothing read from the input reaches it.
        return Metadata()
    }

    override fun toJson(writer: JsonWriter, value_: Metadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 69 is the exact length: 21 for the prefix, 47 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("ContentModelExtendedResponse.Container.Metadata")
        append(')')
    }
}
