/*
 * Reads and writes one ChannelMetadataResponse.Asset as a JSON object with assetId, assetType and
 * videoType, using a Long adapter and a String adapter taken from Moshi. Parsing follows the
 * response adapter's pattern: keys may come in any order, unknown keys are skipped, a JSON null
 * fails immediately and a missing key fails after the object ends.
 */
package nl.briberel.network.dtos.channels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelMetadataResponse_AssetJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelMetadataResponse.Asset>() {
    val options: JsonReader.Options = JsonReader.Options.of("assetId", "assetType", "videoType")

    val assetIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "assetId")
    /**
     * The same String adapter is reused for both assetType and videoType.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "assetType")

    override fun fromJson(reader: JsonReader): ChannelMetadataResponse.Asset {
        var assetId: Long? = null
        var assetType: String? = null
        var videoType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index follows options: 0 assetId, 1 assetType, 2 videoType, -1 for any other key,
            // which is skipped.
            when (reader.selectName(options)) {
                0 -> assetId = assetIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("assetId", "assetId", reader)
                1 -> assetType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("assetType", "assetType", reader)
                2 -> videoType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoType", "videoType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"assetId":5,"assetType":"MASTER"} reaches here with videoType still null
        // and throws missingProperty for videoType.
        return ChannelMetadataResponse.Asset(
            assetId = assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
            assetType = assetType ?: throw Util.missingProperty("assetType", "assetType", reader),
            videoType = videoType ?: throw Util.missingProperty("videoType", "videoType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChannelMetadataResponse.Asset?) {
        // Null cannot be written directly; nullSafe() wraps the adapter when null must be allowed.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assetId")
        assetIdAdapter.toJson(writer, value.assetId)
        writer.name("assetType")
        stringAdapter.toJson(writer, value.assetType)
        writer.name("videoType")
        stringAdapter.toJson(writer, value.videoType)
        writer.endObject()
    }

    override fun toString(): String {
        // Names the adapter and its type for logs and error messages; the number is only the
        // builder's starting capacity.
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("ChannelMetadataResponse.Asset")
            append(')')
        }
    }
}
