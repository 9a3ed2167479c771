/*
 * Converts JSON objects to and from ChannelMetadataResponse.Metadata with Moshi, handing each
 * field's value to an adapter obtained from the Moshi instance passed in. fromJson walks the
 * object's names, collects the six known fields into locals, skips unknown names, and records in a
 * bit mask whether channelType appeared. That mask decides between the plain constructor and a
 * reflectively found default-filling constructor, which is cached in constructorRef after first
 * use. toJson writes all six fields under the same names that options matches when reading.
 */
package nl.briberel.network.dtos.channels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelMetadataResponse_MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelMetadataResponse.Metadata>() {
    /**
     * The order of names here fixes the index selectName returns, so cases 0 to 5 in fromJson must
     * stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "externalId", "channelName", "channelType", "orderId", "contentOptions")
    /**
     * Also used for orderId; the name argument only labels the adapter in Moshi's error messages,
     * as with stringAdapter serving channelName too.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channelId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "externalId")
    private val channelTypeAdapter: JsonAdapter<ChannelMetadata.ChannelType> = moshi.adapter(ChannelMetadata.ChannelType::class.java, emptySet(), "channelType")
    /**
     * Built as List<String> so Moshi resolves a collection adapter whose elements go through its
     * String adapter.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "contentOptions")

    // Synthetic constructor that applies the default for a missing channelType
    @Volatile
    private var constructorRef: Constructor<ChannelMetadataResponse.Metadata>? = null

    /**
     * Throws unexpectedNull when a known name carries JSON null, and missingProperty when any
     * field other than channelType is absent; a repeated name simply overwrites its local, so the
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): ChannelMetadataResponse.Metadata {
        reader.beginObject()
        var channelId: Int? = null
        var externalId: String? = null
        var channelName: String? = null
        var channelType: ChannelMetadata.ChannelType? = null
        var orderId: Int? = null
        var contentOptions: List<String>? = null
        // Bit 3 is cleared once "channelType" has been read
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                1 -> externalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalId", "externalId", reader)
                2 -> channelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName", "channelName", reader)
                3 -> {
                    channelType = channelTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelType", "channelType", reader)
                    // With mask starting at -1, -1 and ~8 gives -9, the value the check after the
                    // loop looks for.
                    mask = mask and 8.inv()
                }
                4 -> orderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                5 -> contentOptions = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentOptions", "contentOptions", reader)
            }
        }
        reader.endObject()
        // -9 means channelType was supplied, so the ordinary constructor runs; the cast holds
        // because case 3 only assigns a non-null value.
        if (mask == -9) {
            return ChannelMetadataResponse.Metadata(
                channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
                externalId ?: throw Util.missingProperty("externalId", "externalId", reader),
                channelName ?: throw Util.missingProperty("channelName", "channelName", reader),
                channelType as ChannelMetadata.ChannelType,
                orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                contentOptions ?: throw Util.missingProperty("contentOptions", "contentOptions", reader)
            )
        }
        // Reached only when mask is still -1; the parameter types must match the six fields in
        // declaration order, then the int mask and the marker type.
        val localConstructor = constructorRef ?: ChannelMetadataResponse.Metadata::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            ChannelMetadata.ChannelType::class.java,
            Int::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // channelType is null here, and the set bit 3 in mask makes Kotlin use the declared
        // default instead; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            externalId ?: throw Util.missingProperty("externalId", "externalId", reader),
            channelName ?: throw Util.missingProperty("channelName", "channelName", reader),
            channelType,
            orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            contentOptions ?: throw Util.missingProperty("contentOptions", "contentOptions", reader),
            mask,
            null
        )
    }

    /**
     * Rejects null rather than writing JSON null, and always writes channelType, even when it came
     * from the default.
     */
    override fun toJson(writer: JsonWriter, value: ChannelMetadataResponse.Metadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId"); intAdapter.toJson(writer, value.channelId)
        writer.name("externalId"); stringAdapter.toJson(writer, value.externalId)
        writer.name("channelName"); stringAdapter.toJson(writer, value.channelName)
        writer.name("channelType"); channelTypeAdapter.toJson(writer, value.channelType)
        writer.name("orderId"); intAdapter.toJson(writer, value.orderId)
        writer.name("contentOptions"); stringListAdapter.toJson(writer, value.contentOptions)
        writer.endObject()
    }

    /**
     * 54 is only a capacity hint for the builder; the result names the adapted type.
     */
    override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(").append("ChannelMetadataResponse.Metadata").append(')') }
}
