/*
 * Converts SetBookmarkBody to and from JSON with Moshi. Unlike the required bookmark,
 * deltaThreshold is nullable and defaulted, so fromJson tracks its presence in bit 0 of mask0.
 * When it is absent, the object is built through a cached reflective handle to the synthetic
 * defaults constructor.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetBookmarkBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetBookmarkBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deltaThreshold", "bookmark")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "deltaThreshold")

  private val bookmarkAdapter: JsonAdapter<Bookmark> = moshi.adapter(Bookmark::class.java,
      emptySet(), "bookmark")

  @Volatile
  private var constructorRef: Constructor<SetBookmarkBody>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SetBookmarkBody")
      append(')') }

  override fun fromJson(reader: JsonReader): SetBookmarkBody {
    var deltaThreshold: Int? = null
    var bookmark: Bookmark? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted here and still clears bit 0, so it yields a null
          // deltaThreshold rather than the default 0.
          deltaThreshold = nullableIntAdapter.fromJson(reader)
          // Clear bit 0: deltaThreshold was present in the JSON
          mask0 = mask0 and -2
        }
        1 -> bookmark = bookmarkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmark",
            "bookmark", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0 cleared: deltaThreshold was present, even if null, so the direct
    // constructor can take it as read.
    if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      return SetBookmarkBody(
          deltaThreshold = deltaThreshold,
          bookmark = bookmark ?: throw Util.missingProperty("bookmark", "bookmark", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SetBookmarkBody> =
          this.constructorRef ?: SetBookmarkBody::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Bookmark::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With mask0 still -1 the synthetic constructor replaces the null deltaThreshold with the
      // default 0; bookmark is always taken from the JSON.
      return localConstructor.newInstance(
          deltaThreshold,
          bookmark ?: throw Util.missingProperty("bookmark", "bookmark", reader),
          mask0,
          null
      )
    }
  }

  /**
   * deltaThreshold is passed to the nullable adapter even when null, while bookmark is written
   * through its own adapter.
   */
  override fun toJson(writer: JsonWriter, value: SetBookmarkBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deltaThreshold")
    nullableIntAdapter.toJson(writer, value.deltaThreshold)
    writer.name("bookmark")
    bookmarkAdapter.toJson(writer, value.bookmark)
    writer.endObject()
  }
}
