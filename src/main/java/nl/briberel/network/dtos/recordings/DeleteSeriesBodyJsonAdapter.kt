/*
 * Converts DeleteSeriesBody objects to and from JSON objects keyed seriesIds and
 * isKeepRecordingsEnabled. fromJson reads each known key with its own adapter, skips unknown keys
 * and clears one mask bit per key found. If both were found the plain constructor builds the
 * result. If not, the synthetic defaults constructor, looked up once and cached in constructorRef,
 * receives the mask and fills missing fields with the class defaults.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteSeriesBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteSeriesBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of( "seriesIds",
        "isKeepRecordingsEnabled")

            /**
             * Elements are read and written as boxed Long values through an array adapter built
             * with Types.arrayOf.
             */
            private val seriesIdsAdapter: JsonAdapter<Array<Long>> = moshi.adapter<Array<Long>>(Types.arrayOf(Long::class.javaObjectType),
        emptySet(), "seriesIds")

            private val keepRecordingsEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "isKeepRecordingsEnabled")

@Volatile
    private var constructorRef: Constructor<DeleteSeriesBody>? = null

override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("DeleteSeriesBody").append(')')
}

override fun fromJson(reader: JsonReader): DeleteSeriesBody {
        var mask0 = -1
        var seriesIds: Array<Long>? = null
        // This false is not used when the key is missing. Bit 1 stays set, and the constructor
        // substitutes the class default true.
        var isKeepRecordingsEnabled: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
        0 -> {
        // A JSON null throws, while an empty JSON array gives an empty array and still clears bit
        // 0.
        seriesIds = this.seriesIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seriesIds",
        "seriesIds", reader)
            mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
        isKeepRecordingsEnabled = this.keepRecordingsEnabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isKeepRecordingsEnabled",
        "isKeepRecordingsEnabled", reader)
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
// For example, an object holding only seriesIds 7 leaves mask0 at -2. The result then keeps
// recordings enabled by default.
return if (mask0 == 0xFFFFFFFC.toInt()) {
        DeleteSeriesBody(
            seriesIds = seriesIds as Array<Long>,
            isKeepRecordingsEnabled = isKeepRecordingsEnabled,
        )
        } else {
        @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeleteSeriesBody> = this.constructorRef ?:
    DeleteSeriesBody::class.java.getDeclaredConstructor(Array<Long>::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        localConstructor.newInstance(
            seriesIds,
            isKeepRecordingsEnabled,
            mask0,
            null,
        )
}
}

override fun toJson(writer: JsonWriter, value_: DeleteSeriesBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seriesIds")
        // Both keys are always written, in the same order as in options, with no default omitted.
        this.seriesIdsAdapter.toJson(writer, value_.seriesIds)
        writer.name("isKeepRecordingsEnabled")
        this.keepRecordingsEnabledAdapter.toJson(writer, value_.isKeepRecordingsEnabled)
        writer.endObject()
        }
        }
