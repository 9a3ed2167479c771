/*
 * Converts PageContainerModelResponse to and from JSON, handing each of the four keys to a
 * per-field adapter obtained from Moshi when this adapter is built. fromJson records in a bit mask
 * which keys appeared, then calls the primary constructor when all four did, or else a reflected
 * Kotlin default-argument constructor that fills the missing ones with their declared defaults.
 * That constructor is looked up on first need and kept in a field reused by later calls, and
 * toJson writes all four keys in a fixed order.
 */
package nl.briberel.network.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import nl.briberel.network.dtos.uibuilder.CarouselLayoutType

class PageContainerModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageContainerModelResponse>() {
    /**
     * The index of each name here is the value selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layout", "metadata",
        "retrieveItems", "actions")

    private val layoutAdapter: JsonAdapter<CarouselLayoutType> =
        moshi.adapter<CarouselLayoutType>(CarouselLayoutType::class.java, emptySet(), "layout")

    private val metadataAdapter: JsonAdapter<PageContainerModelResponse.Metadata> =
        moshi.adapter<PageContainerModelResponse.Metadata>(PageContainerModelResponse.Metadata::class.java,
            emptySet(), "metadata")

    private val retrieveItemsAdapter: JsonAdapter<PageContainerModelResponse.RetrieveItems> = moshi.adapter<PageContainerModelResponse.RetrieveItems>(PageContainerModelResponse.RetrieveItems::class.java, emptySet(), "retrieveItems")

    private val actionsAdapter: JsonAdapter<List<PageContainerModelResponse.Action>> =
        moshi.adapter<List<PageContainerModelResponse.Action>>(Types.newParameterizedType(List::class.java, PageContainerModelResponse.Action::class.java), emptySet(), "actions")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads that both find
     * it null simply look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<PageContainerModelResponse>? = null

    override fun fromJson(reader: JsonReader): PageContainerModelResponse {
        var layout: CarouselLayoutType? = null
        var metadata: PageContainerModelResponse.Metadata? = null
        var retrieveItems: PageContainerModelResponse.RetrieveItems? = null
        var actions: List<PageContainerModelResponse.Action>? = null
        // Every bit starts set, meaning use the default, and bit i is cleared when key i is read.
        // Example: only layout and actions present gives -1 and not 1 and not 8 = -10, leaving
        // bits 1 and 2 set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, because
                    // the property is non-null.
                    layout = layoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout",
                        "layout", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
                        "metadata", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    retrieveItems = retrieveItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retrieveItems",
                        "retrieveItems", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    actions = actionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions",
                        "actions", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()

        var result: PageContainerModelResponse? = null
        // All four bits cleared gives -1 and not 15 = -16, so every value was read and the plain
        // constructor applies.
        if (mask0 == -16) {
            result = PageContainerModelResponse(
                layout = layout as CarouselLayoutType,
                metadata = metadata as PageContainerModelResponse.Metadata,
                retrieveItems = retrieveItems as PageContainerModelResponse.RetrieveItems,
                actions = actions as List<PageContainerModelResponse.Action>,
            )
        }
        else {
            val constructorLocal = this.constructorRef
            if (constructorLocal === null) {
                // This is the constructor Kotlin emits for default arguments: the declared
                // parameters, then an int mask and a marker; unread values go in as null and are
                // replaced by defaults where bits are set.
                val constructorLocalLate = PageContainerModelResponse::class.java.getDeclaredConstructor(
                    CarouselLayoutType::class.java,
                    PageContainerModelResponse.Metadata::class.java,
                    PageContainerModelResponse.RetrieveItems::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
                result = constructorLocalLate.newInstance(
                    /*layout*/ layout,
                    /*metadata*/ metadata,
                    /*retrieveItems*/ retrieveItems,
                    /*actions*/ actions,
                    /*mask*/ mask0,
                    /*DefaultConstructorMarker*/ null
                )
            } else
                result = constructorLocal.newInstance(
                /*layout*/ layout,
                /*metadata*/ metadata,
                /*retrieveItems*/ retrieveItems,
                /*actions*/ actions,
                /*mask*/ mask0,
                /*DefaultConstructorMarker*/ null
            )

        }

        return result!!
    }

    /**
     * Writes all four fields even when they still hold defaults; null input is rejected rather
     * than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PageContainerModelResponse?) {
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("layout")
        layoutAdapter.toJson(writer, (value as PageContainerModelResponse).layout)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("retrieveItems")
        retrieveItemsAdapter.toJson(writer, value.retrieveItems)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)

        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PageContainerModelResponse").append(')')
    }
}
