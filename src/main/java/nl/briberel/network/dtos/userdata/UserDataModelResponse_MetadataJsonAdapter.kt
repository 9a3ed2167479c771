/*
 * Converts JSON objects to and from UserDataModelResponse.Metadata, whose "bookmarks" list is read
 * and written through a List<Bookmark> adapter obtained from Moshi. fromJson clears mask bit 0x1
 * when the key appears and then calls the primary constructor. If the key is absent, the cached
 * reflective constructor receives mask -1, so Metadata supplies its own default list. toJson
 * writes the list back under the same key.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class UserDataModelResponse_MetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserDataModelResponse.Metadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bookmarks")

    /**
     * newParameterizedType keeps Bookmark as the element type, so Moshi can pick the adapter for
     * each list item.
     */
    private val bookmarksAdapter: JsonAdapter<List<UserDataModelResponse.Metadata.Bookmark>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserDataModelResponse.Metadata.Bookmark::class.java), emptySet(), "bookmarks")

    @Volatile
    private var constructorRef: Constructor<UserDataModelResponse.Metadata>? = null

    override fun fromJson(reader: JsonReader): UserDataModelResponse.Metadata {
        var bookmarks: List<UserDataModelResponse.Metadata.Bookmark>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here, so the stored list is never null once the bit is
                    // cleared.
                    bookmarks = bookmarksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarks", "bookmarks", reader)
                    mask = mask and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means "bookmarks" was read; any other value is -1, for an object with no
        // bookmarks key.
        return if (mask == 0xfffffffe.toInt()) {
            UserDataModelResponse.Metadata(
                bookmarks = bookmarks as List<UserDataModelResponse.Metadata.Bookmark>
            )
        } else {
            val localConstructor: Constructor<UserDataModelResponse.Metadata> = this.constructorRef ?: UserDataModelResponse.Metadata::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The null passed for bookmarks is not kept, because the set bit makes the constructor
            // use Metadata's default.
            localConstructor.newInstance(
                bookmarks,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserDataModelResponse.Metadata?) {
        // Null is rejected; wrap with nullSafe() to allow it.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bookmarks")
        bookmarksAdapter.toJson(writer, value.bookmarks)
        writer.endObject()
    }

    override fun toString(): String {
        // 52 = 21 for the prefix + 30 for the type name + 1 for ")".
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("UserDataModelResponse.Metadata").append(')')
        }
    }
}
