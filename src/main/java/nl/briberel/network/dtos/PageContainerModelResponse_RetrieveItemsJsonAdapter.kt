/*
 * Maps RetrieveItems, an object with a single uri key, to and from JSON. A present uri leads
 * straight to the plain constructor; when it is missing, fromJson calls the Kotlin
 * default-argument constructor found by reflection, caching it in constructorRef, so uri becomes
 * the declared empty-string default.
 */
package nl.briberel.network.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageContainerModelResponse_RetrieveItemsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageContainerModelResponse.RetrieveItems>() {
    /**
     * Index 0 of these options is the uri branch in fromJson; any other name yields -1 and is
     * skipped with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uri")

    private val uriAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "uri")

    /**
     * Volatile, so once one call stores the looked-up constructor, later calls on any thread reuse
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<PageContainerModelResponse.RetrieveItems>? = null

    override fun fromJson(reader: JsonReader): PageContainerModelResponse.RetrieveItems {
        var uri: String? = null
        // Only bit 0 is used: reading uri turns -1 into -2, which selects the direct constructor
        // below.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for uri is an error, not a request for the default.
                    uri = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()

        var result: PageContainerModelResponse.RetrieveItems?
        if (mask0 == -2) {
            result = PageContainerModelResponse.RetrieveItems(
                uri = uri as String,
            )
        }
        else {
            val constructorLocal = this.constructorRef
            if (constructorLocal == null) {
                // Parameter types are String, the primitive int mask and the default-argument
                // marker class, matching that Kotlin default-argument constructor.
                val constructorLocalLate = PageContainerModelResponse.RetrieveItems::class.java.getDeclaredConstructor(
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
     * Always writes the uri key; a null RetrieveItems throws a NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value: PageContainerModelResponse.RetrieveItems?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uri")
        uriAdapter.toJson(writer, (value as PageContainerModelResponse.RetrieveItems).uri)
        writer.endObject()
    }

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("PageContainerModelResponse.RetrieveItems")
            .append(')')
    }
}
