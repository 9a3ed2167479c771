/*
 * Maps ContentVideoModelResponse.Src.Source to and from a JSON object with the keys "src", "type"
 * and "contentProtection". One String adapter serves the first two keys, and the third is
 * delegated to the ContentProtection adapter. fromJson walks the object once, rejects explicit
 * nulls, skips unknown keys and tracks seen keys in a three-bit mask that picks either the direct
 * constructor or the default-filling one. toJson always writes all three keys in that order.
 */
package nl.briberel.network.dtos.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentVideoModelResponse_Src_SourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentVideoModelResponse.Src.Source>() {
  private val options: JsonReader.Options = JsonReader.Options.of("src", "type",
      "contentProtection")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "src")

  private val contentProtectionAdapter:
      JsonAdapter<ContentVideoModelResponse.Src.Source.ContentProtection> =
      moshi.adapter(ContentVideoModelResponse.Src.Source.ContentProtection::class.java,
      emptySet(), "contentProtection")

  @Volatile
  private var constructorRef: Constructor<ContentVideoModelResponse.Src.Source>? = null

  override
      fun fromJson(reader: JsonReader): ContentVideoModelResponse.Src.Source {
    reader.beginObject()
    // Bits 0, 1 and 2 stand for src, type and contentProtection. Each bit is cleared when its key
    // is read, and a repeated key just overwrites the value and clears the same bit again.
    var i = -1
    var src: String? = null
    var type: String? = null
    var contentProtection: ContentVideoModelResponse.Src.Source.ContentProtection? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            throw Util.unexpectedNull("src", "src", reader)
          } else {
            src = result
          }
          i = i and (1.inv())
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            throw Util.unexpectedNull("type", "type", reader)
          } else {
            type = result
          }
          i = i and (2.inv())
        }
        2 -> {
          val result = contentProtectionAdapter.fromJson(reader)
          if (result == null) {
            throw Util.unexpectedNull("contentProtection", "contentProtection", reader)
          } else {
            contentProtection = result
          }
          i = i and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the low three bits cleared, meaning every key arrived. If only "type" was
    // missing, the mask is -1 & ~1 & ~4 = -6, so bit 1 stays set and the reflective constructor
    // uses the Kotlin default for type.
    return if (i == -8) {
      ContentVideoModelResponse.Src.Source(
        src = src as String,
        type = type as String,
        contentProtection =
        contentProtection as ContentVideoModelResponse.Src.Source.ContentProtection
      ).apply {  }
    } else {
      // The looked-up signature mirrors the three parameters plus the int mask and a marker
      // argument, which is passed as null below.
      val localConstructor: Constructor<ContentVideoModelResponse.Src.Source> =
          this.constructorRef ?:
          ContentVideoModelResponse.Src.Source::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ContentVideoModelResponse.Src.Source.ContentProtection::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          src,
          type,
          contentProtection,
          i,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ContentVideoModelResponse.Src.Source?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src")
    stringAdapter.toJson(writer, value.src)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("contentProtection")
    contentProtectionAdapter.toJson(writer, value.contentProtection)
    writer.endObject()
  }

  /**
   * 58 = 21 for the prefix + 36 for the class name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ContentVideoModelResponse.Src.Source").append(')') }
}
