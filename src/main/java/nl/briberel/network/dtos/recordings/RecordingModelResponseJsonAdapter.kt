/*
 * Reads and writes RecordingModelResponse as a JSON object with "metadata", "assets" and "channel"
 * keys, and passes each value to its own Moshi adapter. fromJson records the keys it saw in a bit
 * mask. When all three appeared, it calls the plain constructor. Otherwise it calls Kotlin's
 * default-argument constructor, which is looked up once by reflection, so absent keys take their
 * declared defaults.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecordingModelResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecordingModelResponse>() {
    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metadata", "assets", "channel")
    private val metadataAdapter: JsonAdapter<RecordingModelResponse.Metadata> =
        moshi.adapter<RecordingModelResponse.Metadata>(RecordingModelResponse.Metadata::class.java,
            emptySet(), "metadata")
    private val assetsAdapter: JsonAdapter<List<RecordingModelResponse.Assets>> =
        moshi.adapter<List<RecordingModelResponse.Assets>>(Types.newParameterizedType(List::class.java,
            RecordingModelResponse.Assets::class.java), emptySet(), "assets")
    private val channelAdapter: JsonAdapter<RecordingModelResponse.Channel> =
        moshi.adapter<RecordingModelResponse.Channel>(RecordingModelResponse.Channel::class.java,
            emptySet(), "channel")

    /**
     * Caches the reflective constructor lookup; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RecordingModelResponse>? = null

    override fun fromJson(reader: JsonReader): RecordingModelResponse {
        var metadata: RecordingModelResponse.Metadata? = null
        var assets: List<RecordingModelResponse.Assets>? = null
        var channel: RecordingModelResponse.Channel? = null
        // Bits 0, 1 and 2 are cleared as metadata, assets and channel are read, so each bit still
        // set marks a parameter left to its default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws rather than storing null, and a repeated key overwrites
                    // the earlier value.
                    metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
                        "metadata", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    assets = assetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assets",
                        "assets", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    channel = channelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                        "channel", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared. If only metadata and channel appear, mask0 ends at
        // -6, and the set bit 1 tells the constructor to default assets.
        return if (mask0 == -8) {
            RecordingModelResponse(metadata!!, assets!!, channel!!)
        } else {
            val localConstructor: Constructor<RecordingModelResponse> = this.constructorRef ?:
                    RecordingModelResponse::class.java.getDeclaredConstructor(RecordingModelResponse.Metadata::class.java,
                        List::class.java, RecordingModelResponse.Channel::class.java, Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            localConstructor.newInstance(metadata, assets, channel, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecordingModelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever their input order, and keys skipped in
        // fromJson are not written back.
        writer.beginObject()
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("assets")
        assetsAdapter.toJson(writer, value_.assets)
        writer.name("channel")
        channelAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the built text.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RecordingModelResponse").append(')')
    }
}
