/*
 * Converts DeleteRecordingBody objects to and from JSON objects keyed recordId and startDeltaTime.
 * Each key that is read clears its bit in mask0. When both bits are cleared the plain constructor
 * is used. Otherwise the remaining set bits go to the synthetic defaults constructor, cached in
 * constructorRef after its first reflective lookup, so that missing keys get the class defaults.
 * toJson always writes both keys in that order.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteRecordingBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteRecordingBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of( "recordId",
        "startDeltaTime")

            /**
             * One primitive long adapter serves both keys, and a JSON null for either key throws
             * instead of yielding a default.
             */
            private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "recordId")

@Volatile
    private var constructorRef: Constructor<DeleteRecordingBody>? = null

override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("DeleteRecordingBody").append(')')
}

override fun fromJson(reader: JsonReader): DeleteRecordingBody {
        var mask0 = -1
        // These zeros are placeholders only. A missing key leaves its mask bit set, and the
        // defaults constructor supplies the class default instead.
        var recordId: Long = 0L
        var startDeltaTime: Long = 0L

        reader.beginObject()
        while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
        0 -> {
        recordId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId",
        "recordId", reader)
            mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
        startDeltaTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDeltaTime",
        "startDeltaTime", reader)
            mask0 = mask0 and 0x0002.inv()
        }
        -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
        }
    }
}
reader.endObject()
// For example, an object holding only recordId 5 leaves mask0 at -2. The result then has recordId
// 5, and startDeltaTime comes from its default.
return if (mask0 == 0xFFFFFFFC.toInt()) {
        DeleteRecordingBody(
            recordId = recordId,
            startDeltaTime = startDeltaTime,
        )
        } else {
        @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeleteRecordingBody> = this.constructorRef ?:
    DeleteRecordingBody::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The final null fills the synthetic constructor's marker parameter, after mask0 has
        // passed which parameters take defaults.
        localConstructor.newInstance(
            recordId,
            startDeltaTime,
            mask0,
            null,
        )
}
}

override fun toJson(writer: JsonWriter, value_: DeleteRecordingBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordId")
        this.longAdapter.toJson(writer, value_.recordId)
        writer.name("startDeltaTime")
        this.longAdapter.toJson(writer, value_.startDeltaTime)
        writer.endObject()
        }
        }
