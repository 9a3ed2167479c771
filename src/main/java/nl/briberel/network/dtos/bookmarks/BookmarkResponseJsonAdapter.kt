/*
 * Converts JSON objects to BookmarkResponse values and back through Moshi, passing each field to a
 * String, Long or BookmarkSet adapter taken from the Moshi instance at construction. Reading walks
 * the object's keys once, keeps the last value of each known key and skips the rest. It then
 * builds the result through the ordinary constructor when updatedDate was read. Otherwise it uses
 * a cached reflective constructor that lets the class supply updatedDate's default. Writing emits
 * all six fields in a fixed order.
 */
package nl.briberel.network.dtos.bookmarks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookmarkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkResponse>() {
    /**
     * The key order here fixes the indices that selectName returns and that the when branches in
     * fromJson match on, so reordering one without the other sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "bookmarkId", "bookmarkTitle", "bookmarkType", "startDeltaTime", "updatedDate",
            "bookmarkSet")

    /**
     * One String adapter serves bookmarkId, bookmarkTitle and bookmarkType, both when reading and
     * when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bookmarkId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "startDeltaTime")

    private val bookmarkSetAdapter: JsonAdapter<BookmarkResponse.BookmarkSet> =
            moshi.adapter(BookmarkResponse.BookmarkSet::class.java, emptySet(), "bookmarkSet")

    @Volatile
    private var constructorRef: Constructor<BookmarkResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookmarkResponse)"

    /**
     * A known key holding JSON null throws unexpectedNull, a required key that never appears
     * throws missingProperty after the loop, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): BookmarkResponse {
        reader.beginObject()
        var bookmarkId: String? = null
        var bookmarkTitle: String? = null
        var bookmarkType: String? = null
        var startDeltaTime: Long? = null
        // Starts at 0L only as a placeholder for the reflective call; when the key is absent, the
        // mask makes the constructor ignore this value.
        var updatedDate: Long? = 0L
        var bookmarkSet: BookmarkResponse.BookmarkSet? = null
        // All bits set means every parameter with a default will take it; clearing a bit marks
        // that parameter as read from JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bookmarkId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("bookmarkId", "bookmarkId", reader
                )
                1 -> bookmarkTitle = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("bookmarkTitle", "bookmarkTitle", reader
                )
                2 -> bookmarkType = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("bookmarkType", "bookmarkType", reader
                )
                3 -> startDeltaTime = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("startDeltaTime", "startDeltaTime", reader
                )
                4 -> {
                    updatedDate = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("updatedDate", "updatedDate", reader)
                    // Bit 4 (0x10) stands for updatedDate, the fifth constructor parameter.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> bookmarkSet = bookmarkSetAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("bookmarkSet", "bookmarkSet", reader
                )
            }
        }
        reader.endObject()
        // 0xffffffef is -1 with bit 4 cleared, meaning updatedDate was read; for example, input
        // without updatedDate leaves mask0 at -1, so the else branch runs.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are present.
            return BookmarkResponse(
                    bookmarkId = bookmarkId ?: throw Util.missingProperty("bookmarkId", "bookmarkId", reader),
                    bookmarkTitle = bookmarkTitle ?: throw Util.missingProperty("bookmarkTitle", "bookmarkTitle", reader),
                    bookmarkType = bookmarkType ?: throw Util.missingProperty("bookmarkType", "bookmarkType", reader),
                    startDeltaTime = startDeltaTime ?: throw Util.missingProperty("startDeltaTime", "startDeltaTime", reader),
                    updatedDate = updatedDate!!,
                    bookmarkSet = bookmarkSet ?: throw Util.missingProperty("bookmarkSet", "bookmarkSet", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types given here must match the class's defaults constructor: the
                // six properties, an Int mask and the marker type, so a change to
                // BookmarkResponse's constructor has to be mirrored in this list.
                localConstructor = BookmarkResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Long::class.java, Long::class.java,
                        BookmarkResponse.BookmarkSet::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Passes the placeholder updatedDate together with mask0 so that the constructor
            // substitutes its own default, and passes null for the marker argument.
            val result = localConstructor.newInstance(
                    bookmarkId ?: throw Util.missingProperty("bookmarkId", "bookmarkId", reader),
                    bookmarkTitle ?: throw Util.missingProperty("bookmarkTitle", "bookmarkTitle", reader)
                    , bookmarkType ?: throw Util.missingProperty("bookmarkType", "bookmarkType",
                    reader)
                    , startDeltaTime ?: throw Util.missingProperty("startDeltaTime",
                    "startDeltaTime", reader)
                    , updatedDate,
                    bookmarkSet ?: throw Util.missingProperty("bookmarkSet", "bookmarkSet", reader)
                    , mask0,
                    null)
            return result
        }
    }

    /**
     * Only non-null values can be written, and all six keys are emitted every time, including
     * updatedDate.
     */
    override fun toJson(writer: JsonWriter, value: BookmarkResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookmarkId")
        stringAdapter.toJson(writer, value.bookmarkId)
        writer.name("bookmarkTitle")
        stringAdapter.toJson(writer, value.bookmarkTitle)
        writer.name("bookmarkType")
        stringAdapter.toJson(writer, value.bookmarkType)
        writer.name("startDeltaTime")
        longAdapter.toJson(writer, value.startDeltaTime)
        writer.name("updatedDate")
        longAdapter.toJson(writer, value.updatedDate)
        writer.name("bookmarkSet")
        bookmarkSetAdapter.toJson(writer, value.bookmarkSet)
        writer.endObject()
    }
}
