/*
 * Reads and writes EpgContainerModelResponse JSON with Moshi, matching the names "id" and
 * "containers" and delegating values to adapters from the given Moshi instance. fromJson skips
 * unknown names, rejects JSON null for either field, requires containers, and tracks in a bit mask
 * whether id appeared. If it did, the plain constructor is used; otherwise a default-filling
 * constructor, found by reflection and kept in constructorRef, supplies the declared default id.
 */
package nl.briberel.network.dtos.channels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import nl.briberel.network.dtos.items.ContentModelExtended

class EpgContainerModelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EpgContainerModelResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "containers")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channelId")
    private val containersAdapter: JsonAdapter<List<ContentModelExtended>> = moshi.adapter(Types.newParameterizedType(List::class.java, ContentModelExtended::class.java), emptySet(), "containers")

    // Synthetic constructor that applies the default for a missing id
    @Volatile
    private var constructorRef: Constructor<EpgContainerModelResponse>? = null

    override fun fromJson(reader: JsonReader): EpgContainerModelResponse {
        reader.beginObject()
        // The 0 here is only a placeholder: when id is absent, bit 0 of mask stays set and the
        // constructor ignores this argument in favour of the declared default.
        var channelId: Int = 0
        var containers: List<ContentModelExtended>? = null
        // Bit 0 is cleared once "id" has been read
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "id", reader)
                    // From -1, -1 and ~1 gives -2, which is what the check after the loop compares
                    // against.
                    mask = mask and 1.inv()
                }
                1 -> containers = containersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("containers", "containers", reader)
            }
        }
        reader.endObject()
        if (mask == -2) {
            return EpgContainerModelResponse(
                channelId,
                containers ?: throw Util.missingProperty("containers", "containers", reader)
            )
        }
        // Parameter types follow the two fields in order, then the int mask and the marker;
        // concurrent first calls may each run the lookup before one of them stores it.
        val localConstructor = constructorRef ?: EpgContainerModelResponse::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            channelId,
            containers ?: throw Util.missingProperty("containers", "containers", reader),
            mask,
            null
        )
    }

    /**
     * Throws on null instead of emitting JSON null; channelId is written under "id" even when it
     * holds the default 0.
     */
    override fun toJson(writer: JsonWriter, value: EpgContainerModelResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.channelId)
        writer.name("containers"); containersAdapter.toJson(writer, value.containers)
        writer.endObject()
    }

    /**
     * 47 is a capacity hint for the builder, not a limit on the string.
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("EpgContainerModelResponse").append(')') }
}
