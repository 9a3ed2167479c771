/*
 * Converts between JSON and ContentVideoModelResponse.Src with Moshi. Src is one object whose only
 * known key, "sources", holds a single nested object that is handed to the Source adapter taken
 * from the Moshi instance. fromJson records which keys it saw in a bit mask. It then calls the
 * constructor directly, or falls back to a reflective constructor that fills in Kotlin defaults.
 * toJson always writes the key back.
 */
package nl.briberel.network.dtos.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentVideoModelResponse_SrcJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentVideoModelResponse.Src>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sources")

  private val sourcesAdapter: JsonAdapter<ContentVideoModelResponse.Src.Source> =
      moshi.adapter(ContentVideoModelResponse.Src.Source::class.java, emptySet(), "sources")

  @Volatile
  private var constructorRef: Constructor<ContentVideoModelResponse.Src>? = null

  override fun fromJson(reader: JsonReader): ContentVideoModelResponse.Src {
    reader.beginObject()
    // Bit mask of parameters still missing. It starts with every bit set, and bit 0 is cleared
    // once "sources" is read, so -1 means the key was absent and -2 means it was present.
    var i = -1
    var sources: ContentVideoModelResponse.Src.Source? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = sourcesAdapter.fromJson(reader)
          if (result == null) {
            // A JSON null for "sources" is rejected here rather than stored, so the mask only
            // reaches -2 together with a non-null value.
            throw Util.unexpectedNull("sources", "sources", reader)
          } else {
            sources = result
          }
          i = i and (1.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 proves "sources" was read, which makes the cast below succeed. Otherwise the
    // mask goes to the synthetic default-argument constructor, and bit 0 still set makes Kotlin
    // supply the default for the missing parameter.
    return if (i == -2) {
      ContentVideoModelResponse.Src(
        sources = sources as ContentVideoModelResponse.Src.Source
      ).apply {  }
    } else {
      // The constructor is looked up once and cached in the @Volatile field, so later parses skip
      // the reflective lookup.
      val localConstructor: Constructor<ContentVideoModelResponse.Src> =
          this.constructorRef ?:
          ContentVideoModelResponse.Src::class.java.getDeclaredConstructor(ContentVideoModelResponse.Src.Source::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          sources,
          i,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ContentVideoModelResponse.Src?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sources")
    sourcesAdapter.toJson(writer, value.sources)
    writer.endObject()
  }

  /**
   * Capacity 51 is the exact length of the result: 21 for the prefix, 29 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ContentVideoModelResponse.Src").append(')') }
}
