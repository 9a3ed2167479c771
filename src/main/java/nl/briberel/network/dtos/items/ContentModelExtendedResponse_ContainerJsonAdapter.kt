/*
 * Reads and writes the JSON object form of Container, which nests a RetrieveItem and a Metadata,
 * each handled by its own adapter obtained from Moshi. Unlike the other adapters, fromJson stores
 * whatever each nested adapter returns without a null check and only marks the field as seen.
 * Absent fields leave their mask bits set, and the cached default-argument constructor then
 * supplies their defaults.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import nl.briberel.network.dtos.items.ContentModelExtendedResponse.Container
import nl.briberel.network.dtos.items.ContentModelExtendedResponse.Container.Metadata
import nl.briberel.network.dtos.items.ContentModelExtendedResponse.Container.RetrieveItem

class ContentModelExtendedResponse_ContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Container>() {
    private val options: JsonReader.Options = JsonReader.Options.of("retrieveItems", "metadata")

    /**
     * Both nested adapters come from the Moshi instance given to the constructor, so the types
     * they handle must be resolvable there when this adapter is created.
     */
    private val retrieveItemAdapter: JsonAdapter<RetrieveItem> =
        moshi.adapter(RetrieveItem::class.java, emptySet(), "retrieveItems")

    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(ContentModelExtendedResponse.Container.Metadata::class.java,
        emptySet(), "metadata")

    @Volatile
    private var constructorRef: Constructor<Container>? = null

    override fun fromJson(reader: JsonReader): Container {
        var retrieveItems: RetrieveItem? = null
        var metadata: Metadata? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Any result from the nested adapter, null included, is stored, and the bit is
                    // still cleared, so an explicit value takes priority over the declared
                    // default.
                    retrieveItems = retrieveItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    metadata = metadataAdapter.fromJson(reader)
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
        // For example, a body holding only metadata leaves mask0 at 0xfffffffe; bit 0 stays set,
        // so the reflective branch uses retrieveItems' default.
        return if (mask0 == 0xfffffffc.toInt()) {
            Container(
                retrieveItems = retrieveItems,
                metadata = metadata
            )
        } else {
            // The lookup names the two nested classes, then Integer.TYPE for the mask and Moshi's
            // marker class for the trailing argument; all must match the declared parameters of
            // Container.
            val localConstructor: Constructor<Container> = this.constructorRef ?:
                Container::class.java.getDeclaredConstructor(
                    ContentModelExtendedResponse.Container.RetrieveItem::class.java,
                    ContentModelExtendedResponse.Container.Metadata::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                retrieveItems,
                metadata,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Container?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("retrieveItems")
        // Both names are written on every call, and each property value is handed as it is to its
        // nested adapter.
        retrieveItemAdapter.toJson(writer, value_.retrieveItems)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    /**
     * 60 is the exact length: 21 for the prefix, 38 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("ContentModelExtendedResponse.Container")
        append(')')
    }
}
