/*
 * Reads and writes UserDataModelResponse.Metadata.Bookmark.BookmarkSet, whose only JSON field is
 * bookmarkSetId. fromJson skips unknown keys, reads bookmarkSetId through Moshi's String adapter
 * and clears bit 0 of mask0 when it does. That single bit then chooses between the primary
 * constructor and the cached reflective defaults constructor. toJson writes the one field.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDataModelResponse_Metadata_Bookmark_BookmarkSetJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataModelResponse.Metadata.Bookmark.BookmarkSet>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bookmarkSetId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "bookmarkSetId")

    @Volatile
    private var constructorRef: Constructor<UserDataModelResponse.Metadata.Bookmark.BookmarkSet>? = null

    override fun fromJson(reader: JsonReader): UserDataModelResponse.Metadata.Bookmark.BookmarkSet {
        var bookmarkSetId: String? = null
        // Bit 0 stands for bookmarkSetId; the other 31 bits stay set throughout and are part of
        // the value compared below.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for bookmarkSetId raises Moshi's unexpected-null exception
                    // rather than using any default.
                    bookmarkSetId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarkSetId",
                            "bookmarkSetId", reader)
                    mask0 = (mask0 and 0xfffffffe.toInt())
                }
            }
        }
        reader.endObject()
        // With the key present, 0xffffffff with bit 0 cleared gives 0xfffffffe, exactly this
        // constant. An empty object keeps 0xffffffff and goes to the else branch.
        if (mask0 == 0xfffffffe.toInt()) {
            // Every parameter was present in the JSON (its bit in mask0 was cleared),
            // so the primary constructor can be called directly
            @Suppress("UNCHECKED_CAST")
            return UserDataModelResponse.Metadata.Bookmark.BookmarkSet(
                    bookmarkSetId = bookmarkSetId as String
            )
        } else {
            // The constructor is looked up once by its parameter list (String, int mask, marker)
            // and kept in constructorRef. With bit 0 still set, the null bookmarkSetId passed is
            // replaced by the parameter's declared default.
            val localConstructor: Constructor<UserDataModelResponse.Metadata.Bookmark.BookmarkSet> = this.constructorRef ?:
                UserDataModelResponse.Metadata.Bookmark.BookmarkSet::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                      this.constructorRef =  it
                    }
            // Call the synthetic defaults constructor. Bits still set in mask0 mark parameters
            // that were absent in the JSON data, and the default values for those parameters
            // will be filled in.
            return localConstructor.newInstance(
                    bookmarkSetId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: UserDataModelResponse.Metadata.Bookmark.BookmarkSet?) {
        // Null is refused here; wrap with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookmarkSetId")
        this.stringAdapter.toJson(writer, value_.bookmarkSetId)
        writer.endObject()
    }

    /**
     * 73 is the exact result length: a 21-character prefix, a 51-character type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("UserDataModelResponse.Metadata.Bookmark.BookmarkSet")
                .append(')') }
}
