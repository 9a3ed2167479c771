/*
 * Converts ContentModelExtendedResponse to and from JSON with Moshi, handing each top-level
 * section to a child adapter created once from the Moshi instance. fromJson reads fields in any
 * order into nullable locals and records in a bitmask which defaultable fields appeared. It then
 * calls the normal constructor when every field was present, or else Kotlin's synthetic defaults
 * constructor, looked up by reflection and cached. toJson always writes all seven keys in a fixed
 * order. The options list and the when indices in fromJson share positions, so both must change
 * together.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import nl.briberel.network.dtos.bookmarks.AvsBookmark
import java.lang.reflect.Constructor

class ContentModelExtendedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentModelExtendedResponse>() {
    /**
     * The position of each name here is the index selectName returns, matching the when branches 0
     * to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metadata", "channel",
        "parents", "containers", "bookmarks", "assets", "technicalPackageIds")

    private val metadataAdapter: JsonAdapter<ContentModelExtendedResponse.Metadata> =
        moshi.adapter(ContentModelExtendedResponse.Metadata::class.java, emptySet(), "metadata")

    private val channelAdapter: JsonAdapter<ContentModelExtendedResponse.Channel> =
        moshi.adapter(ContentModelExtendedResponse.Channel::class.java, emptySet(), "channel")

    private val parentsAdapter: JsonAdapter<List<ContentModelExtendedResponse.Parents>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ContentModelExtendedResponse.Parents::class.java), emptySet(), "parents")

    private val containersAdapter: JsonAdapter<List<ContentModelExtendedResponse.Container>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ContentModelExtendedResponse.Container::class.java), emptySet(), "containers")

    private val bookmarkAdapter: JsonAdapter<List<AvsBookmark>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        AvsBookmark::class.java), emptySet(), "bookmark")

    private val assetsAdapter: JsonAdapter<List<ContentModelExtendedResponse.Assets>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ContentModelExtendedResponse.Assets::class.java), emptySet(), "assets")

    /**
     * Integer::class.java is used because a List<Int> holds boxed integers at runtime.
     */
    private val technicalPackageIdsAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Integer::class.java), emptySet(), "technicalPackageIds")

    /**
     * Filled lazily on first need; if two threads race, both look up the same constructor and
     * either write leaves a usable value.
     */
    @Volatile
    private var constructorRef: Constructor<ContentModelExtendedResponse>? = null

    override fun fromJson(reader: JsonReader): ContentModelExtendedResponse {
        var metadata: ContentModelExtendedResponse.Metadata? = null
        var channel: ContentModelExtendedResponse.Channel? = null
        var parents: List<ContentModelExtendedResponse.Parents>? = null
        var containers: List<ContentModelExtendedResponse.Container>? = null
        var bookmark: List<AvsBookmark>? = null
        var assets: List<ContentModelExtendedResponse.Assets>? = null
        var technicalPackageIds: List<Int>? = null
        // Starts with every bit set; bits 1 to 6 stand for channel through technicalPackageIds,
        // and each present field clears its bit, so a set bit means use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra server fields
                    // are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for metadata throws here, while a missing metadata key is
                // only detected after the object ends.
                0 -> metadata = metadataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                1 -> {
                    channel = channelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                        "channel", reader)
                    // Clears bit 1 for channel: -1 and 0xfffffffd leaves 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    parents = parentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parents",
                        "parents", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    containers = containersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("containers",
                        "containers", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    bookmark = bookmarkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmark",
                        "bookmarks", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    assets = assetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assets", "assets",
                        reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    technicalPackageIds = technicalPackageIdsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("technicalPackageIds",
                        "technicalPackageIds",
                        reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // With all six defaultable fields present, bits 1 to 6 are cleared and -1 becomes
        // 0xffffff81; any other value means at least one field needs its default.
        if (mask0 == 0xffffff81.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST") return ContentModelExtendedResponse(
                metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                channel = channel as ContentModelExtendedResponse.Channel,
                parents = parents as List<ContentModelExtendedResponse.Parents>,
                containers = containers as List<ContentModelExtendedResponse.Container>,
                bookmark = bookmark as List<AvsBookmark>,
                assets = assets as List<ContentModelExtendedResponse.Assets>,
                technicalPackageIds = technicalPackageIds as List<Int>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ContentModelExtendedResponse> =
                this.constructorRef ?:
                    ContentModelExtendedResponse::class.java.getDeclaredConstructor(ContentModelExtendedResponse.Metadata::class.java,
                            ContentModelExtendedResponse.Channel::class.java, List::class.java,
                            List::class.java, List::class.java, List::class.java,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The trailing mask makes Kotlin substitute defaults for the null arguments of absent
            // fields, and the final null fills the marker parameter that distinguishes this
            // synthetic constructor.
            return localConstructor.newInstance(
                metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                channel,
                parents,
                containers,
                bookmark,
                assets,
                technicalPackageIds,
                mask0,
                null
            )
        }
    }

    /**
     * Absent-on-input fields come out as their defaults, for example an empty parents list is
     * written as [], so a round trip always produces all seven keys.
     */
    override fun toJson(writer: JsonWriter, value: ContentModelExtendedResponse?) {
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
        writer.name("containers")
        containersAdapter.toJson(writer, value.containers)
        // The key is written as "bookmarks" although the property is named bookmark, matching the
        // name read in fromJson.
        writer.name("bookmarks")
        bookmarkAdapter.toJson(writer, value.bookmark)
        writer.name("assets")
        assetsAdapter.toJson(writer, value.assets)
        writer.name("technicalPackageIds")
        technicalPackageIdsAdapter.toJson(writer, value.technicalPackageIds)
        writer.endObject()
    }

    /**
     * Only describes the adapter for logs and debugging; it plays no part in reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"ContentModelExtendedResponse"})"
}
