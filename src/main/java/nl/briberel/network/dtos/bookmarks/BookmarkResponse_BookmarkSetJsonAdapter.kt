/*
 * Reads and writes BookmarkResponse.BookmarkSet as a JSON object with contentId, contentType and
 * bookmarkSetId, using Long, ContentType and String adapters taken from Moshi. All three
 * constructor parameters have defaults, so each field that is read clears its own bit in a mask.
 * The normal constructor is called only when all three keys were seen. Otherwise a lazily cached
 * reflective constructor fills the absent ones with the class's defaults. Writing always emits the
 * three keys in a fixed order.
 */
package nl.briberel.network.dtos.bookmarks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import nl.briberel.network.dtos.items.ContentType

class BookmarkResponse_BookmarkSetJsonAdapter(moshi: Moshi) :
        JsonAdapter<BookmarkResponse.BookmarkSet>() {
    /**
     * Indices 0 to 2 here line up with the when branches and with mask bits 0x1, 0x2 and 0x4 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "contentType",
            "bookmarkSetId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "contentId")

    private val contentTypeAdapter: JsonAdapter<ContentType> =
            moshi.adapter(ContentType::class.java, emptySet(), "contentType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bookmarkSetId")

    /**
     * Cached after the first read that lacks some key; volatile, so other threads see the stored
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<BookmarkResponse.BookmarkSet>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookmarkResponse.BookmarkSet)"

    override fun fromJson(reader: JsonReader): BookmarkResponse.BookmarkSet {
        reader.beginObject()
        // 0L here and the nulls below are placeholders passed to the reflective constructor for
        // absent keys, and the mask tells it to use defaults instead.
        var contentId: Long? = 0L
        var contentType: ContentType? = null
        var bookmarkSetId: String? = null
        // Starts with every bit set, and bit n is cleared once parameter n has been read.
        var mask0 = -1
        while (reader.hasNext()) {
            // Known keys map to 0 to 2; a key seen twice keeps its last value, explicit null
            // throws unexpectedNull, and any other key is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentId = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("contentId", "contentId", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    contentType = contentTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("contentType", "contentType", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    bookmarkSetId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bookmarkSetId", "bookmarkSetId", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared; for example, input with only
        // contentType gives -1 and ~0x2 = 0xfffffffd, so the reflective path runs and contentId
        // and bookmarkSetId come from defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are present.
            return BookmarkResponse.BookmarkSet(
                    contentId = contentId!!,
                    contentType = contentType as ContentType,
                    bookmarkSetId = bookmarkSetId as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The primitive long and int in this signature must match the defaults
                // constructor's parameter types exactly, or getDeclaredConstructor throws
                // NoSuchMethodException.
                localConstructor = BookmarkResponse.BookmarkSet::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        ContentType::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // mask0 and the null marker are the trailing arguments the defaults constructor
            // expects after the three properties.
            val result = localConstructor.newInstance(
                    contentId,
                    contentType,
                    bookmarkSetId,
                    mask0,
                    null)
            return result
        }
    }

    /**
     * Throws on null rather than writing JSON null, so nullable values need the adapter wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BookmarkResponse.BookmarkSet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        longAdapter.toJson(writer, value.contentId)
        writer.name("contentType")
        contentTypeAdapter.toJson(writer, value.contentType)
        writer.name("bookmarkSetId")
        stringAdapter.toJson(writer, value.bookmarkSetId)
        writer.endObject()
    }
}
