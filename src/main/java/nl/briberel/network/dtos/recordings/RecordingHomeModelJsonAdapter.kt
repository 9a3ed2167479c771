/*
 * Converts RecordingHomeModel to and from JSON for Moshi, mapping the bookmark property to the
 * "bookmarks" key. fromJson hands the list to a parameterized List<AvsBookmark> adapter, skips
 * every other member, and uses a one-bit mask to track whether the key appeared. If it did, the
 * primary constructor is used. Otherwise a cached reflective default-argument constructor supplies
 * the emptyList() default.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import nl.briberel.network.dtos.bookmarks.AvsBookmark

class RecordingHomeModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecordingHomeModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("bookmarks")

  private val listAdapter: JsonAdapter<List<AvsBookmark>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, AvsBookmark::class.java), emptySet(), "bookmark")

  @Volatile
  private var constructorRef: Constructor<RecordingHomeModel>? = null

  override fun fromJson(reader: JsonReader): RecordingHomeModel {
    reader.beginObject()
    var bookmark: List<AvsBookmark>? = null
    // Bit 0 set means "bookmarks" has not been read yet; reading it clears that bit, giving
    // 0xfffffffe.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null list throws, whereas a missing key falls back to emptyList().
          bookmark = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmark",
              "bookmarks", reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffe.toInt()) {
      return RecordingHomeModel(bookmark!!)
    } else {
      val localConstructor = constructorRef
      val constructor = localConstructor ?: RecordingHomeModel::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }

      // Here the mask is still -1, so bit 0 makes the constructor ignore the null bookmark value
      // and use emptyList() instead.
      return constructor.newInstance(bookmark, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RecordingHomeModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookmarks")

    listAdapter.toJson(writer, value.bookmark)

    writer.endObject()
  }

  /**
   * The capacity of 40 equals the length of the produced label.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("RecordingHomeModel").append(')')
  }
}
