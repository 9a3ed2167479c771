/*
 * Reads and writes ContentModelResponse.Channel, an object with a single integer channelId, and
 * hands the number to Moshi's Int adapter. fromJson skips unknown keys and throws when channelId
 * is missing or null; toJson writes the one key back.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentModelResponse_ChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentModelResponse.Channel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channelId")

    private val channelIdAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "channelId")

    override fun fromJson(reader: JsonReader): ContentModelResponse.Channel {
        // Boxed so that null can mean the key never appeared, which the return statement tells
        // apart from a value that was read.
        var channelId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, before the missing-key check below is
                // reached.
                0 -> channelId = channelIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentModelResponse.Channel(
                channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader)
        )
    }

    /**
     * Null input throws, so a nullable field needs this adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ContentModelResponse.Channel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        channelIdAdapter.toJson(writer, value.channelId)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ContentModelResponse.Channel").append(')')
    }
}
