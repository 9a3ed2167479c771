/*
 * Reads and writes Metadata, whose eight keys map in option order to the constructor parameters;
 * the JSON key imageUrl fills the image property. Two shared String adapters do the work: a
 * non-null one for label and description, which throws on JSON null, and a nullable one for the
 * other six, which accepts null. fromJson tracks presence in an eight-bit mask and picks the plain
 * constructor when every key appeared, otherwise the cached reflected default-argument
 * constructor. toJson emits the eight keys in the same order.
 */
package nl.briberel.network.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageContainerModelResponse_MetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageContainerModelResponse.Metadata>() {
    /**
     * Position in this list is both the index selectName returns and the mask bit that gets
     * cleared, so key order, branch numbers and bits must stay aligned.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "label", "description", "imageUrl", "phone_image",
            "tablet_image", "subtitle", "sports_genre", "titleColour"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "label")

    /**
     * Used for the six optional fields so that a JSON null is stored as null instead of raising an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<PageContainerModelResponse.Metadata>? =
        null

    override fun fromJson(reader: JsonReader): PageContainerModelResponse.Metadata {
        // Bits 0 to 7 track the eight keys in option order; each starts set, meaning use the
        // default.
        var mask0 = -1
        reader.beginObject()
        var image: String? = null
        var phoneImageUrl: String? = null
        var tabletImageUrl: String? = null
        var subtitle: String? = null
        var titleColour: String? = null
        var label: String? = null
        var description: String? = null
        var sportsGenre: String? = null
        // Unknown keys are skipped; a duplicate key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
                        reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // An explicit null still clears the bit, so the property ends up null rather
                    // than the default empty string; a missing key keeps its bit and gets the
                    // empty string.
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    phoneImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    tabletImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    sportsGenre = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    titleColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        val result: PageContainerModelResponse.Metadata
        // All eight bits cleared gives -1 and not 255 = -256. Example: a payload with only label
        // and description gives -1 and not 3 = -4, so the six remaining fields take their
        // empty-string defaults.
        if (mask0 == -256) {
            result = PageContainerModelResponse.Metadata(
                label = label as String,
                description = description as String,
                image = image,
                phoneImageUrl = phoneImageUrl,
                tabletImageUrl = tabletImageUrl,
                subtitle = subtitle,
                sportsGenre = sportsGenre,
                titleColour = titleColour
            )
        } else {
            val constructorLocal = this.constructorRef
            result =
                if (constructorLocal == null) {
                    // The eight String slots follow the constructor's parameter order, then the
                    // int mask and the default-argument marker; values passed in another order
                    // would land in the wrong properties.
                    val constructorLocalLate =
                        PageContainerModelResponse.Metadata::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                            .also { this.constructorRef = it }
                    // Unread fields are passed as null; the set mask bits make the constructor
                    // substitute defaults for them.
                    constructorLocalLate.newInstance(
                        label,
                        description,
                        image,
                        phoneImageUrl,
                        tabletImageUrl,
                        subtitle,
                        sportsGenre,
                        titleColour,
                        mask0,
                        null
                    )
                } else
                    constructorLocal.newInstance(
                        label,
                        description,
                        image,
                        phoneImageUrl,
                        tabletImageUrl,
                        subtitle,
                        sportsGenre,
                        titleColour,
                        mask0,
                        /*DefaultConstructorMarker*/
                        null
                    )
        }
        return result
    }

    /**
     * Writes the keys in option order; a null Metadata throws rather than being written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: PageContainerModelResponse.Metadata?) {
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("label")
        stringAdapter.toJson(writer, (value as PageContainerModelResponse.Metadata).label)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("phone_image")
        nullableStringAdapter.toJson(writer, value.phoneImageUrl)
        writer.name("tablet_image")
        nullableStringAdapter.toJson(writer, value.tabletImageUrl)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("sports_genre")
        nullableStringAdapter.toJson(writer, value.sportsGenre)
        writer.name("titleColour")
        nullableStringAdapter.toJson(writer, value.titleColour)

        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PageContainerModelResponse.Metadata")
            .append(')')
    }
}
