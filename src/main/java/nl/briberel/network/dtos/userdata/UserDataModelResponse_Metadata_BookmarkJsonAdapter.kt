/*
 * Converts between JSON objects and UserDataModelResponse.Metadata.Bookmark using Moshi. fromJson
 * reads the object's keys in one pass and hands each known value to a String, Long or BookmarkSet
 * adapter taken from the shared Moshi instance. It also records in a bit mask which of the five
 * fields it saw. If all five arrived it calls the primary constructor; otherwise it calls the
 * Kotlin defaults constructor by reflection, so absent fields take their declared defaults. toJson
 * writes all five fields in a fixed order.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDataModelResponse_Metadata_BookmarkJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataModelResponse.Metadata.Bookmark>() {
    /**
     * The order of these keys fixes the index that selectName returns in fromJson, from 0 for
     * bookmarkId to 4 for bookmarkSet, and each index also picks the mask bit that gets cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookmarkId", "bookmarkTitle",
            "bookmarkType", "startDeltaTime", "bookmarkSet")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "bookmarkId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "startDeltaTime")

    private val bookmarkSetAdapter: JsonAdapter<UserDataModelResponse.Metadata.Bookmark.BookmarkSet> = moshi.adapter<UserDataModelResponse.Metadata.Bookmark.BookmarkSet>(UserDataModelResponse.Metadata.Bookmark.BookmarkSet::class.java, emptySet(), "bookmarkSet")

    @Volatile
    private var constructorRef: Constructor<UserDataModelResponse.Metadata.Bookmark>? = null

    override fun fromJson(reader: JsonReader): UserDataModelResponse.Metadata.Bookmark {
        var bookmarkId: String? = null
        var bookmarkTitle: String? = null
        var bookmarkType: String? = null
        // This local starts at 0L rather than null, but whether the field counts as present is
        // decided only by bit 3 of mask0, not by this starting value.
        var startDeltaTime: Long? = 0L
        var bookmarkSet: UserDataModelResponse.Metadata.Bookmark.BookmarkSet? = null
        // All 32 bits start set, and each field read clears its own bit (bit 0 for bookmarkId up
        // to bit 4 for bookmarkSet), so a bit still set afterwards means that key never appeared.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside the five options are skipped together with their whole value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here, as for every field, raises Moshi's unexpected-null
                    // exception naming the field and reader path instead of falling back to a
                    // default. A repeated key simply overwrites the earlier value.
                    bookmarkId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarkId", "bookmarkId", reader)
                    mask0 = (mask0 and 0xfffffffe.toInt())
                }
                1 -> {
                    bookmarkTitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarkTitle",
                            "bookmarkTitle", reader)
                    mask0 = (mask0 and 0xfffffffd.toInt())
                }
                2 -> {
                    bookmarkType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarkType",
                            "bookmarkType", reader)
                    mask0 = (mask0 and 0xfffffffb.toInt())
                }
                3 -> {
                    startDeltaTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDeltaTime",
                            "startDeltaTime", reader)
                    mask0 = (mask0 and 0xfffffff7.toInt())
                }
                4 -> {
                    bookmarkSet = this.bookmarkSetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarkSet",
                            "bookmarkSet", reader)
                    mask0 = (mask0 and 0xffffffef.toInt())
                }
            }
        }
        reader.endObject()
        // Worked case: when all five keys are present, bits 0 to 4 are cleared, leaving 0xffffffff
        // with 0x1f removed, which is 0xffffffe0, so none of the casts below can meet a null.
        if (mask0 == 0xffffffe0.toInt()) {
            // Every parameter was present in the JSON (its bit in mask0 was cleared),
            // so the primary constructor can be called directly
            @Suppress("UNCHECKED_CAST")
            return UserDataModelResponse.Metadata.Bookmark(
                    bookmarkId = bookmarkId as String,
                    bookmarkTitle = bookmarkTitle as String,
                    bookmarkType = bookmarkType as String,
                    startDeltaTime = startDeltaTime as Long,
                    bookmarkSet = bookmarkSet as UserDataModelResponse.Metadata.Bookmark.BookmarkSet
            )
        } else {
            // Example: JSON without startDeltaTime ends with mask0 at 0xffffffe8, with bit 3 still
            // set, so this branch runs. The trailing null passed to newInstance fills the marker
            // parameter.
            val localConstructor: Constructor<UserDataModelResponse.Metadata.Bookmark> = this.constructorRef ?:
                UserDataModelResponse.Metadata.Bookmark::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.java,
                    UserDataModelResponse.Metadata.Bookmark.BookmarkSet::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                      this.constructorRef =  it
                    }
            // Call the synthetic defaults constructor. Bits still set in mask0 mark parameters
            // that were absent in the JSON data, and the default values for those parameters
            // will be filled in.
            return localConstructor.newInstance(
                    bookmarkId,
                    bookmarkTitle,
                    bookmarkType,
                    startDeltaTime,
                    bookmarkSet,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserDataModelResponse.Metadata.Bookmark?) {
        // Null is refused with a NullPointerException; to write JSON null, wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookmarkId")
        this.stringAdapter.toJson(writer, value_.bookmarkId)
        writer.name("bookmarkTitle")
        this.stringAdapter.toJson(writer, value_.bookmarkTitle)
        writer.name("bookmarkType")
        this.stringAdapter.toJson(writer, value_.bookmarkType)
        writer.name("startDeltaTime")
        this.longAdapter.toJson(writer, value_.startDeltaTime)
        writer.name("bookmarkSet")
        this.bookmarkSetAdapter.toJson(writer, value_.bookmarkSet)
        writer.endObject()
    }

    /**
     * Capacity 61 is the exact length of the result: 21 characters of prefix, 39 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("UserDataModelResponse.Metadata.Bookmark").append(')') }
}
