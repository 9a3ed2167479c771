/*
 * Serialises ContentVideoModelResponse.Src.Source.ContentProtection.Widevine as a JSON object that
 * holds one string under "licenseAcquisitionURL". It is the innermost step of the chain that
 * starts at the Src adapter. fromJson follows the same mask scheme as the other adapters: a read
 * key clears bit 0, nulls throw, and unknown keys are skipped. A missing key routes construction
 * through the cached default-argument constructor, and toJson writes the string back through the
 * same String adapter.
 */
package nl.briberel.network.dtos.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentVideoModelResponse_Src_Source_ContentProtection_WidevineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentVideoModelResponse.Src.Source.ContentProtection.Widevine>() {
  private val options: JsonReader.Options = JsonReader.Options.of("licenseAcquisitionURL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "licenseAcquisitionURL")

  @Volatile
  private var constructorRef:
      Constructor<ContentVideoModelResponse.Src.Source.ContentProtection.Widevine>? = null

  override
      fun fromJson(reader: JsonReader):
          ContentVideoModelResponse.Src.Source.ContentProtection.Widevine {
    reader.beginObject()
    // The mask stays -1 until the URL is read, then becomes -2.
    var i = -1
    var licenseAcquisitionURL: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            throw Util.unexpectedNull("licenseAcquisitionURL", "licenseAcquisitionURL", reader)
          } else {
            licenseAcquisitionURL = result
          }
          i = i and (1.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name, however deeply it nests, leaves the reader at
          // the next key so the loop can continue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (i == -2) {
      ContentVideoModelResponse.Src.Source.ContentProtection.Widevine(
        licenseAcquisitionURL = licenseAcquisitionURL as String
      ).apply {  }
    } else {
      val localConstructor: Constructor<ContentVideoModelResponse.Src.Source.ContentProtection.Widevine> =
          this.constructorRef ?:
          ContentVideoModelResponse.Src.Source.ContentProtection.Widevine::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is cached after the first lookup; it takes the String, the mask and a
        // null marker.
        this.constructorRef = it
      }
      localConstructor.newInstance(
          licenseAcquisitionURL,
          i,
        null
      )
    }
  }

  override
      fun toJson(writer: JsonWriter,
      value: ContentVideoModelResponse.Src.Source.ContentProtection.Widevine?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("licenseAcquisitionURL")
    stringAdapter.toJson(writer, value.licenseAcquisitionURL)
    writer.endObject()
  }

  /**
   * 85 = 21 for the prefix + 63 for the class name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(85) {
      append("GeneratedJsonAdapter(").append("ContentVideoModelResponse.Src.Source.ContentProtection.Widevine").append(')') }
}
