/*
 * Reads and writes RecordingModelResponse.Channel as a JSON object with a single "channelId"
 * integer key, skipping any other key on input. A one-bit mask records whether channelId was read.
 * If it was, the plain constructor runs; otherwise Kotlin's default-argument constructor, found by
 * reflection and cached, supplies the default.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecordingModelResponse_ChannelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecordingModelResponse.Channel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channelId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "channelId")

    @Volatile
    private var constructorRef: Constructor<RecordingModelResponse.Channel>? = null

    override fun fromJson(reader: JsonReader): RecordingModelResponse.Channel {
        // Starts at 0 only because it is a primitive. When the key is absent, this 0 is passed but
        // ignored because bit 0 stays set.
        var channelId: Int = 0
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
                        "channelId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so only a present channelId takes this branch, while an
        // empty object leaves mask0 at -1.
        return if (mask0 == -2) {
            RecordingModelResponse.Channel(channelId)
        } else {
            val localConstructor: Constructor<RecordingModelResponse.Channel> = this.constructorRef ?:
                    RecordingModelResponse.Channel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are channelId, the mask, and null for the DefaultConstructorMarker
            // parameter.
            localConstructor.newInstance(channelId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecordingModelResponse.Channel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("channelId")
        intAdapter.toJson(writer, value_.channelId)
        writer.endObject()
    }

    /**
     * 52 is the exact length of the built text.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("RecordingModelResponse.Channel").append(')')
    }
}
