/*
 * Reads and writes the JSON object form of Channel, which pairs an int channelId with a string
 * channelName. fromJson tracks the fields it has seen in a bit mask. With both present it builds
 * Channel directly; otherwise it uses the cached default-argument constructor, so defaults fill
 * the missing fields. toJson always writes both names, in the same order as the options list.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import nl.briberel.network.dtos.items.ContentModelExtendedResponse.Channel

class ContentModelExtendedResponse_ChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Channel>() {
    /**
     * selectName returns 0 for channelId and 1 for channelName; the branches and mask bits below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "channelName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channelId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channelName")

    @Volatile
    private var constructorRef: Constructor<Channel>? = null

    override fun fromJson(reader: JsonReader): Channel {
        // Starts at 0 rather than null because the reflective constructor takes a primitive int;
        // when channelId is absent its bit stays set and the constructor uses the default instead
        // of this value.
        var channelId: Int? = 0
        var channelName: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channelId = intAdapter.fromJson(reader)
                    if (channelId == null) {
                        throw Util.unexpectedNull("channelId", "channelId", reader)
                    }
                    // Clears bit 0 so that the value read overrides any default; a JSON null never
                    // gets here because the check above throws first.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    channelName = stringAdapter.fromJson(reader)
                    if (channelName == null) {
                        throw Util.unexpectedNull("channelName", "channelName", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body holding only channelName leaves mask0 at 0xfffffffd, so bit 0 is
        // still set and the reflective branch gives channelId its declared default.
        return if (mask0 == 0xfffffffc.toInt()) {
            Channel(
                channelId = channelId!!,
                channelName = channelName!!
            )
        } else {
            // Integer.TYPE appears twice: once for the primitive channelId parameter and once for
            // the mask; a cache miss costs one reflective lookup, after which constructorRef holds
            // the constructor.
            val localConstructor: Constructor<Channel> = this.constructorRef ?:
                Channel::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                channelId,
                channelName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Channel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        intAdapter.toJson(writer, value_.channelId)
        writer.name("channelName")
        stringAdapter.toJson(writer, value_.channelName)
        writer.endObject()
    }

    /**
     * 58 is the exact length: 21 for the prefix, 36 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("ContentModelExtendedResponse.Channel")
        append(')')
    }
}
