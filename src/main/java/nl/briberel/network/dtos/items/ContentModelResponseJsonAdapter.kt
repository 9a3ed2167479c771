/*
 * Reads and writes ContentModelResponse with Moshi's streaming reader and writer, handing each
 * nested value to an adapter fetched from Moshi at construction. fromJson walks the object once
 * and records in a bitmask which of the defaulted lists were present. If both lists were present,
 * it calls the primary constructor. Otherwise it uses reflection to call the constructor that
 * takes the mask and fills in defaults.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import nl.briberel.network.dtos.bookmarks.AvsBookmark
import nl.briberel.network.dtos.items.ContentModelResponse.Channel
import nl.briberel.network.dtos.items.ContentModelResponse.Metadata
import java.lang.reflect.Constructor

class ContentModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentModelResponse>() {
    /**
     * The index order drives the branches in fromJson: 0 is metadata, 1 is channel, 2 is parents
     * and 3 is bookmarks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metadata", "channel", "parents",
            "bookmarks")

    private val metadataAdapter: JsonAdapter<Metadata> =
            moshi.adapter(Metadata::class.java, emptySet(), "metadata")

    private val channelAdapter: JsonAdapter<Channel?> =
            moshi.adapter(Channel::class.java, emptySet(), "channel")

    private val parentsAdapter: JsonAdapter<List<ContentModelResponse.Parents>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContentModelResponse.Parents::class.java), emptySet(), "parents")

    private val bookmarkAdapter: JsonAdapter<List<AvsBookmark>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AvsBookmark::class.java), emptySet(), "bookmark")

    /**
     * Looked up the first time it is needed and then reused; volatile so that other threads see
     * the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<ContentModelResponse>? = null

    override fun fromJson(reader: JsonReader): ContentModelResponse {
        // All bits start set. Bit 2 stands for parents and bit 3 for bookmarks, and a set bit
        // tells the constructor to use that parameter's default.
        var mask0 = -1
        var metadata: Metadata? = null
        var channel: Channel? = null
        var parents: List<ContentModelResponse.Parents>? = null
        var bookmark: List<AvsBookmark>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> metadata = metadataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                // Unlike the other keys, a null result is accepted here, matching the nullable
                // channel property.
                1 -> channel = channelAdapter.fromJson(reader)
                2 -> {
                    parents = parentsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("parents", "parents", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    bookmark = bookmarkAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bookmark", "bookmarks", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so the keys after them
                    // can still be read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when bits 2 and 3 are both cleared, which means both lists were read and
        // checked non-null; the !! below rely on that.
        if (mask0 == 0xfffffff3.toInt()) {
            return ContentModelResponse(
                    metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                    channel = channel,
                    parents = parents!!,
                    bookmark = bookmark!!
            )
        } else {
            // Example: a payload with parents but no bookmarks leaves mask0 at 0xfffffffb. Bit 3
            // is still set, so bookmark becomes an empty list while parents keeps the value that
            // was read.
            val localConstructor: Constructor<ContentModelResponse> = this.constructorRef ?:
            ContentModelResponse::class.java.getDeclaredConstructor(Metadata::class.java, Channel::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent lists are passed as null so the constructor applies their defaults.
            return localConstructor.newInstance(
                    metadata ?: throw Util.missingProperty("metadata", "metadata", reader), channel, parents, bookmark,
                    mask0, /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * A null value throws instead of producing JSON null. The keys come out in a fixed order, and
     * the channel key is written even when channel is null.
     */
    override fun toJson(writer: JsonWriter, value: ContentModelResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("channel")
        channelAdapter.toJson(writer, value.channel)
        writer.name("parents")
        parentsAdapter.toJson(writer, value.parents)
        writer.name("bookmarks")
        bookmarkAdapter.toJson(writer, value.bookmark)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ContentModelResponse").append(')')
    }
}
