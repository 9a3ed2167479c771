/*
 * Converts AvsResponse envelopes to and from JSON through Moshi for one payload type T. Reading
 * walks the object once and matches names against a fixed option list. It decodes the three
 * strings with a shared String adapter and the payload with an adapter built for T, while a
 * bitmask records which fields appeared. Writing emits all four names in a fixed order.
 */
package nl.briberel.network.dtos

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class AvsResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<AvsResponse<T>>() {
    init {
        // The adapter is built for exactly one type argument, the payload type; any other count
        // fails construction with IllegalArgumentException.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    /**
     * The index order here is what selectName returns, so the when branches 0 to 3 depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "resultCode",
        "message",
        "errorDescription",
        "resultObj"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "resultCode")

    private val resultObjAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "resultObj")

    /**
     * Filled on first use by the defaults path and reused on later reads.
     */
    @Volatile
    private var constructorRef: Constructor<AvsResponse<T>>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(AvsResponse)"
    }

    override fun fromJson(reader: JsonReader): AvsResponse<T> {
        reader.beginObject()
        // Starts with all bits set; reading a field clears its bit (1, 2, 4 or 8), so a bit still
        // set later means that field was absent.
        var mask0 = -1
        var resultCode: String? = null
        var message: String? = null
        var errorDescription: String? = null
        var resultObj: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any string field throws a JsonDataException naming that
                    // field, whereas resultObj below accepts null.
                    resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "resultCode",
                        "resultCode",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    errorDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errorDescription",
                        "errorDescription",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    resultObj = resultObjAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing all four fields clears only the low four bits, giving 0xfffffff0. For example, a
        // body with only resultCode and resultObj clears bits 1 and 8, giving 0xfffffff6; the else
        // branch then runs, and bits 2 and 4 tell Kotlin's defaults constructor to use empty
        // strings for message and errorDescription.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AvsResponse(
                resultCode as String,
                message as String,
                errorDescription as String,
                resultObj
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AvsResponse<T>> = this.constructorRef ?:
            (AvsResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Any::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<AvsResponse<T>>).also { this.constructorRef = it }
            // Arguments for absent fields are null placeholders that the defaults constructor
            // replaces; the final null fills the marker parameter.
            localConstructor.newInstance(
                resultCode,
                message,
                errorDescription,
                resultObj,
                mask0,
                null
            )
        }
    }

    /**
     * Null values are rejected rather than written, so a caller that needs null must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: AvsResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCode")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("errorDescription")
        stringAdapter.toJson(writer, value.errorDescription)
        writer.name("resultObj")
        resultObjAdapter.toJson(writer, value.resultObj)
        writer.endObject()
    }
}
