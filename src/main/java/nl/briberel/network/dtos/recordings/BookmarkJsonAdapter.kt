/*
 * Converts Bookmark objects to and from JSON objects keyed bookmarkTitle and startDeltaTime.
 * fromJson reads each known key with its type adapter and clears one bit in a mask to record that
 * the key appeared. When both keys appeared it calls the plain constructor. Otherwise it passes
 * the mask to Kotlin's synthetic defaults constructor, found by reflection and cached in
 * constructorRef, so that missing keys take the class defaults.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookmarkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Bookmark>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 for bookmarkTitle and 1 for
     * startDeltaTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of( "bookmarkTitle",
        "startDeltaTime")

            private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "bookmarkTitle")

            private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "startDeltaTime")

@Volatile
    private var constructorRef: Constructor<Bookmark>? = null

override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Bookmark").append(')')
}

override fun fromJson(reader: JsonReader): Bookmark {
        // All bits start set. Bit 0 stands for bookmarkTitle and bit 1 for startDeltaTime, and
        // each is cleared once its key is read.
        var mask0 = -1
        var bookmarkTitle: String? = null
        var startDeltaTime: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
        0 -> {
        bookmarkTitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarkTitle",
        "bookmarkTitle", reader)
            mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
        // An explicit JSON null is kept as null and still clears bit 1, so it does not fall back
        // to the default 0.
        startDeltaTime = this.intAdapter.fromJson(reader)
            mask0 = mask0 and 0x0002.inv()
        }
        -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
        }
    }
}
reader.endObject()
// -4 means both bits were cleared. For example, JSON with only bookmarkTitle leaves mask0 at -2,
// and the set bit 1 makes the defaults constructor use startDeltaTime 0.
return if (mask0 == 0xFFFFFFFC.toInt()) {
        Bookmark(
            bookmarkTitle = bookmarkTitle as String,
            startDeltaTime = startDeltaTime,
        )
        } else {
        @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Bookmark> = this.constructorRef ?:
    Bookmark::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that only sets the synthetic constructor's
        // signature apart.
        localConstructor.newInstance(
            bookmarkTitle,
            startDeltaTime,
            mask0,
            null,
        )
}
}

override fun toJson(writer: JsonWriter, value_: Bookmark?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookmarkTitle")
        this.stringAdapter.toJson(writer, value_.bookmarkTitle)
        writer.name("startDeltaTime")
        this.intAdapter.toJson(writer, value_.startDeltaTime)
        writer.endObject()
        }
        }
