/*
 * Reads a JSON object into an empty RetrieveItem and writes any RetrieveItem back as an empty
 * object. Because the options list is empty, every key in the input falls into the skip branch,
 * and its value is discarded, whether that value is a scalar, an array or a nested object.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import nl.briberel.network.dtos.items.ContentModelExtendedResponse.Container.RetrieveItem

class ContentModelExtendedResponse_Container_RetrieveItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RetrieveItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): RetrieveItem {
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
        // The result is always a fresh RetrieveItem built with no arguments, no matter what the
        // input held.
        return RetrieveItem()
    }

    override fun toJson(writer: JsonWriter, value_: RetrieveItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 73 is the exact length: 21 for the prefix, 51 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("ContentModelExtendedResponse.Container.RetrieveItem")
        append(')')
    }
}
