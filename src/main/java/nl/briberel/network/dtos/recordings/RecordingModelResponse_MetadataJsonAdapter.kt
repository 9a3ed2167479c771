/*
 * Converts the recording metadata object between JSON and RecordingModelResponse.Metadata using
 * Moshi. Reading walks the object once, matches each key against a fixed name table, decodes it
 * with a per-type delegate adapter and clears one bit of a presence mask, skipping unknown keys.
 * When every key was seen, the metadata is built with its constructor directly. Otherwise a
 * reflectively looked-up defaults constructor receives the mask, so absent properties take their
 * declared defaults. Writing emits all 21 properties in the same order as the name table, and the
 * only mutable state is the cached constructor reference.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import nl.briberel.network.dtos.items.ContentSubtype
import nl.briberel.network.dtos.items.ContentType
import nl.briberel.network.dtos.recordings.RecordingModelResponse.Metadata
import java.lang.reflect.Constructor

class RecordingModelResponse_MetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Metadata>() {
    /**
     * selectName returns the index of a name in this list, so this order must match the when
     * branches in fromJson and each property's mask bit (index n clears bit 1 shl n, so pcLevel at
     * index 7 clears 0x80).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId",
        "contentType", "title", "pcExtendedRatings", "duration", "pictureUrl",
        "contentOptions", "pcLevel", "contentSubtype", "recordingStartTime",
        "startDeltaTime", "stopDeltaTime", "liveContentId", "programStartTime",
        "programDuration", "seriesId", "episodeNumber", "longDescription", "actors",
        "directors", "anchors")

    /**
     * One delegate per property type is shared by every property of that type; the name given here
     * is just the first property that uses it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "contentId")

    private val contentTypeAdapter: JsonAdapter<ContentType> =
        moshi.adapter(ContentType::class.java, emptySet(), "contentType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * Lists are resolved through a parameterized List<String> type so that each element is read
     * and written as a String.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "pcExtendedRatings")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "duration")

    private val contentSubtypeAdapter: JsonAdapter<ContentSubtype> =
        moshi.adapter(ContentSubtype::class.java, emptySet(), "contentSubtype")

    @Volatile
    private var constructorRef: Constructor<Metadata>? = null

    /**
     * Throws JsonDataException via Util.unexpectedNull when a present key holds JSON null, since
     * no property accepts null; a repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): Metadata {
        // Primitive-typed properties start at zero rather than null because the reflective call
        // below unboxes them into primitive parameters and would fail on null; these zeros are
        // ignored whenever the mask marks the property absent.
        var contentId: Long? = 0L
        var contentType: ContentType? = null
        var title: String? = null
        var pcExtendedRatings: List<String>? = null
        var duration: Int? = 0
        var pictureUrl: String? = null
        var contentOptions: List<String>? = null
        var pcLevel: Int? = 0
        var contentSubtype: ContentSubtype? = null
        var recordingStartTime: Long? = 0
        var startDeltaTime: Long? = 0
        var stopDeltaTime: Long? = 0
        var liveContentId: Long? = 0
        var programStartTime: Long? = 0
        var programDuration: Long? = 0
        var seriesId: Long? = 0
        var episodeNumber: Int? = 0
        var longDescription: String? = null
        var actors: List<String>? = null
        var directors: List<String>? = null
        var anchors: List<String>? = null

        // Bits 0 to 20 start set, one per property, and a bit is cleared when its key is read;
        // bits 21 to 31 are never touched, which is why a full read ends at 0xffe00000.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1, and both its name and its value are skipped so the reader
            // stays positioned at the next key.
            when (reader.selectName(options)) {
                0 -> {
                    contentId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("contentId", "contentId",
                                reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    contentType = contentTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("contentType", "contentType",
                                reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    pcExtendedRatings = stringListAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pcExtendedRatings",
                                "pcExtendedRatings", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "duration", "duration", reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    pictureUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pictureUrl", "pictureUrl",
                                reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    contentOptions = stringListAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("contentOptions", "contentOptions",
                                reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    pcLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pcLevel", "pcLevel", reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    contentSubtype = contentSubtypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("contentSubtype", "contentSubtype",
                                reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    recordingStartTime = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("recordingStartTime",
                                "recordingStartTime", reader)
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    startDeltaTime = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("startDeltaTime",
                                "startDeltaTime", reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    stopDeltaTime = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("stopDeltaTime", "stopDeltaTime",
                                reader)
                    mask = mask and 0x00000800.inv()
                }
                12 -> {
                    liveContentId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("liveContentId", "liveContentId",
                                reader)
                    mask = mask and 0x00001000.inv()
                }
                13 -> {
                    programStartTime = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("programStartTime",
                                "programStartTime", reader)
                    mask = mask and 0x00002000.inv()
                }
                14 -> {
                    programDuration = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("programDuration",
                                "programDuration", reader)
                    mask = mask and 0x00004000.inv()
                }
                15 -> {
                    seriesId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "seriesId", "seriesId", reader)
                    mask = mask and 0x00008000.inv()
                }
                16 -> {
                    episodeNumber = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("episodeNumber", "episodeNumber",
                                reader)
                    mask = mask and 0x00010000.inv()
                }
                17 -> {
                    longDescription = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("longDescription", "longDescription",
                                reader)
                    mask = mask and 0x00020000.inv()
                }
                18 -> {
                    actors = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "actors", "actors", reader)
                    mask = mask and 0x00040000.inv()
                }
                19 -> {
                    directors = stringListAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("directors", "directors", reader)
                    mask = mask and 0x00080000.inv()
                }
                20 -> {
                    anchors = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "anchors", "anchors", reader)
                    mask = mask and 0x00100000.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // All 21 fields present: call the primary constructor directly
        if (mask == 0xffe00000.toInt()) {
            // The casts only drop nullability; every variable holds a non-null value here because
            // each of its bits was cleared by a successful read.
            return Metadata(
                    contentId = contentId as Long,
                    contentType = contentType as ContentType,
                    title = title as String,
                    pcExtendedRatings = pcExtendedRatings as List<String>,
                    duration = duration as Int,
                    pictureUrl = pictureUrl as String,
                    contentOptions = contentOptions as List<String>,
                    pcLevel = pcLevel as Int,
                    contentSubtype = contentSubtype as ContentSubtype,
                    recordingStartTime = recordingStartTime as Long,
                    startDeltaTime = startDeltaTime as Long,
                    stopDeltaTime = stopDeltaTime as Long,
                    liveContentId = liveContentId as Long,
                    programStartTime = programStartTime as Long,
                    programDuration = programDuration as Long,
                    seriesId = seriesId as Long,
                    episodeNumber = episodeNumber as Int,
                    longDescription = longDescription as String,
                    actors = actors as List<String>,
                    directors = directors as List<String>,
                    anchors = anchors as List<String>
            )
        } else {
            // Reached when at least one key was absent; for example, JSON missing only title
            // leaves bit 2 set, so mask is 0xffe00004 and Metadata's default for title is used.
            // The parameter list must match Metadata's primary constructor in order and type,
            // followed by the Int mask and the marker class that Kotlin's defaults constructor
            // takes, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<Metadata> = this.constructorRef ?:
            Metadata::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    ContentType::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    ContentSubtype::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java, List::class.java,
                    List::class.java, List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow the same order as the parameter list above; the mask tells the
            // constructor which of them to replace with defaults, and the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(contentId, contentType, title,
                    pcExtendedRatings, duration, pictureUrl, contentOptions, pcLevel,
                    contentSubtype, recordingStartTime, startDeltaTime, stopDeltaTime,
                    liveContentId, programStartTime, programDuration, seriesId,
                    episodeNumber, longDescription, actors, directors, anchors, mask, null)
        }
    }

    /**
     * Writes every property in name-table order with the same delegates used for reading, so
     * output read back by fromJson clears all 21 bits and takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: Metadata?) {
        // A null Metadata is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() is how callers get null output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }

        writer.beginObject()
        writer.name("contentId")
        longAdapter.toJson(writer, value.contentId)
        writer.name("contentType")
        contentTypeAdapter.toJson(writer, value.contentType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("pcExtendedRatings")
        stringListAdapter.toJson(writer, value.pcExtendedRatings)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("pictureUrl")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("contentOptions")
        stringListAdapter.toJson(writer, value.contentOptions)
        writer.name("pcLevel")
        intAdapter.toJson(writer, value.pcLevel)
        writer.name("contentSubtype")
        contentSubtypeAdapter.toJson(writer, value.contentSubtype)
        writer.name("recordingStartTime")
        longAdapter.toJson(writer, value.recordingStartTime)
        writer.name("startDeltaTime")
        longAdapter.toJson(writer, value.startDeltaTime)
        writer.name("stopDeltaTime")
        longAdapter.toJson(writer, value.stopDeltaTime)
        writer.name("liveContentId")
        longAdapter.toJson(writer, value.liveContentId)
        writer.name("programStartTime")
        longAdapter.toJson(writer, value.programStartTime)
        writer.name("programDuration")
        longAdapter.toJson(writer, value.programDuration)
        writer.name("seriesId")
        longAdapter.toJson(writer, value.seriesId)
        writer.name("episodeNumber")
        intAdapter.toJson(writer, value.episodeNumber)
        writer.name("longDescription")
        stringAdapter.toJson(writer, value.longDescription)
        writer.name("actors")
        stringListAdapter.toJson(writer, value.actors)
        writer.name("directors")
        stringListAdapter.toJson(writer, value.directors)
        writer.name("anchors")
        stringListAdapter.toJson(writer, value.anchors)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact length of the result: 21 characters for the prefix, 31 for the type name
        // and 1 for the closing parenthesis.
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("RecordingModelResponse.Metadata").append(')')
        }
    }
}
