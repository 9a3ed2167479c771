/*
 * Reads and writes an Action as a JSON object with a single uri key, using Moshi's String adapter
 * for the value. When uri is absent, fromJson builds the object through the reflected
 * default-argument constructor so the declared default applies; that constructor is cached in
 * constructorRef after its first lookup.
 */
package nl.briberel.network.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageContainerModelResponse_ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageContainerModelResponse.Action>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uri")

    private val uriAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "uri")

    @Volatile
    private var constructorRef: Constructor<PageContainerModelResponse.Action>? = null

    override fun fromJson(reader: JsonReader): PageContainerModelResponse.Action {
        var uri: String? = null
        // Bit 0 is cleared when uri is read; -2 after the loop means it was present, while -1
        // makes the default-argument constructor use the empty-string default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Other keys and their values are skipped, so extra fields in the payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for uri throws rather than taking the default.
                    uri = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        var result: PageContainerModelResponse.Action?
        if (mask0 == -2) {
            result = PageContainerModelResponse.Action(
                uri = uri as String,
            )
        }
        else {
            val constructorLocal = this.constructorRef
            if (constructorLocal == null) {
                // Parameters are uri, the default mask and the marker that the Kotlin
                // default-argument constructor takes.
                val constructorLocalLate = PageContainerModelResponse.Action::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
                result = constructorLocalLate.newInstance(
                    /*uri*/ uri,
                    /*mask*/ mask0,
                    /*DefaultConstructorMarker*/ null
                )
            } else
                result = constructorLocal.newInstance(
                /*uri*/ uri,
                /*mask*/ mask0,
                /*DefaultConstructorMarker*/ null
            )

        }
        return result!!
    }

    /**
     * Always writes uri; a null Action throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PageContainerModelResponse.Action?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uri")
        uriAdapter.toJson(writer, (value as PageContainerModelResponse.Action).uri)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("PageContainerModelResponse.Action").append(')')
    }
}
