/*
 * Reads and writes the JSON object form of Assets, which has two string fields, streamQuality and
 * assetType. fromJson walks the object's names, matches each against a fixed option list and
 * records in a bit mask which fields it saw. When both fields were seen it calls the ordinary
 * constructor; otherwise it falls back to Kotlin's default-argument constructor, which it finds by
 * reflection and caches. toJson writes both fields back in a fixed order through the same string
 * adapter.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import nl.briberel.network.dtos.items.ContentModelExtendedResponse.Assets

class ContentModelExtendedResponse_AssetsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Assets>() {
    /**
     * The order here matters: selectName returns 0 for streamQuality and 1 for assetType, and the
     * branches and mask bits in fromJson follow that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("streamQuality", "assetType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "streamQuality")

    /**
     * Caches the reflective constructor lookup; if two threads race, each only repeats the lookup
     * and stores the same declared constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Assets>? = null

    override fun fromJson(reader: JsonReader): Assets {
        var streamQuality: String? = null
        var assetType: String? = null
        // Starts with every bit set, and reading a field clears its bit (bit 0 for streamQuality,
        // bit 1 for assetType), so a bit still set means that field was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    streamQuality = stringAdapter.fromJson(reader)
                    if (streamQuality == null) {
                        // A JSON null for a field that is present throws, while a field that is
                        // missing only leaves its mask bit set.
                        throw Util.unexpectedNull("streamQuality", "streamQuality", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    assetType = stringAdapter.fromJson(reader)
                    if (assetType == null) {
                        throw Util.unexpectedNull("assetType", "assetType", reader)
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
        // Clearing both bits gives 0xfffffffc; for example, a body holding only assetType leaves
        // mask0 at 0xfffffffe and takes the reflective branch.
        return if (mask0 == 0xfffffffc.toInt()) {
            Assets(
                streamQuality = streamQuality!!,
                assetType = assetType!!
            )
        } else {
            // Kotlin's default-argument constructor takes the fields, then an int mask whose set
            // bits select each parameter's default, then a trailing marker argument that is passed
            // as null.
            val localConstructor: Constructor<Assets> = this.constructorRef ?:
                Assets::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                streamQuality,
                assetType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Assets?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streamQuality")
        stringAdapter.toJson(writer, value_.streamQuality)
        writer.name("assetType")
        stringAdapter.toJson(writer, value_.assetType)
        writer.endObject()
    }

    /**
     * 57 is the exact length of the built string: 21 for the prefix, 35 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ContentModelExtendedResponse.Assets")
        append(')')
    }
}
