/*
 * Reads and writes ContentVideoModelResponse.Src.Source.ContentProtection as a JSON object whose
 * single recognised key, "widevine", is parsed by the Widevine adapter that Moshi resolves at
 * construction. Parsing clears one mask bit when the key appears and then uses the plain
 * constructor. When the key is absent, it uses a cached reflective constructor that applies Kotlin
 * defaults. Writing always emits the "widevine" key from the property.
 */
package nl.briberel.network.dtos.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentVideoModelResponse_Src_Source_ContentProtectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentVideoModelResponse.Src.Source.ContentProtection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("widevine")

  private val widevineAdapter: JsonAdapter<ContentVideoModelResponse.Src.Source.ContentProtection.Widevine>
      = moshi.adapter(ContentVideoModelResponse.Src.Source.ContentProtection.Widevine::class.java,
      emptySet(), "widevine")

  @Volatile
  private var constructorRef: Constructor<ContentVideoModelResponse.Src.Source.ContentProtection>? =
      null

  override
      fun fromJson(reader: JsonReader):
          ContentVideoModelResponse.Src.Source.ContentProtection {
    reader.beginObject()
    var i = -1
    var widevine: ContentVideoModelResponse.Src.Source.ContentProtection.Widevine? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = widevineAdapter.fromJson(reader)
          if (result == null) {
            // An explicit null for "widevine" stops parsing with an error that names the key and
            // the reader's path, instead of leaving the field empty.
            throw Util.unexpectedNull("widevine", "widevine", reader)
          } else {
            widevine = result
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
    // With the key absent the mask stays -1, and bit 0 tells the reflective constructor to use the
    // default for widevine.
    return if (i == -2) {
      ContentVideoModelResponse.Src.Source.ContentProtection(
        widevine = widevine
          as ContentVideoModelResponse.Src.Source.ContentProtection.Widevine
      ).apply {  }
    } else {
      val localConstructor: Constructor<ContentVideoModelResponse.Src.Source.ContentProtection> =
          this.constructorRef ?:
          ContentVideoModelResponse.Src.Source.ContentProtection::class.java.getDeclaredConstructor(ContentVideoModelResponse.Src.Source.ContentProtection.Widevine::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          widevine,
          i,
        null
      )
    }
  }

  override
      fun toJson(writer: JsonWriter,
      value: ContentVideoModelResponse.Src.Source.ContentProtection?) {
    // Only non-null values are written; a caller that needs null output must wrap the adapter with
    // nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("widevine")
    widevineAdapter.toJson(writer, value.widevine)
    writer.endObject()
  }

  /**
   * 76 = 21 for the prefix + 54 for the class name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("ContentVideoModelResponse.Src.Source.ContentProtection").append(')') }
}
