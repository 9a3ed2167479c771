/*
 * Reads and writes ChannelMetadataResponse with Moshi's streaming JsonReader and JsonWriter,
 * handing the nested metadata object and assets list to adapters taken from the Moshi instance at
 * construction. Reading collects each known field, in any order, into nullable locals and skips
 * unknown names. Only after the object closes does it check that both fields were seen. Writing
 * emits metadata then assets.
 */
package nl.briberel.network.dtos.channels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChannelMetadataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelMetadataResponse>() {

    /**
     * selectName returns the index in this list: 0 for metadata, 1 for assets, -1 for any other
     * key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("metadata", "assets")

    val metadataAdapter: JsonAdapter<ChannelMetadataResponse.Metadata> =
        moshi.adapter(ChannelMetadataResponse.Metadata::class.java, emptySet(), "metadata")

    val assetsAdapter: JsonAdapter<List<ChannelMetadataResponse.Asset>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChannelMetadataResponse.Asset::class.java
            ), emptySet(), "assets"
        )

    override fun fromJson(reader: JsonReader): ChannelMetadataResponse {
        var metadata: ChannelMetadataResponse.Metadata? = null
        var assets: List<ChannelMetadataResponse.Asset>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for either field fails at once with unexpectedNull; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> metadata = metadataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "metadata", "metadata", reader
                    )
                1 -> assets = assetsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("assets", "assets", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never present raises missingProperty here, for example an object holding only
        // metadata fails on assets.
        return ChannelMetadataResponse(
            metadata = metadata ?: throw Util.missingProperty(
                "metadata", "metadata", reader
            ),
            assets = assets ?: throw Util.missingProperty("assets", "assets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChannelMetadataResponse?) {
        // Null is refused rather than written as JSON null; wrapping the adapter with nullSafe()
        // allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("assets")
        assetsAdapter.toJson(writer, value.assets)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("ChannelMetadataResponse")
            append(')')
        }
    }
}
