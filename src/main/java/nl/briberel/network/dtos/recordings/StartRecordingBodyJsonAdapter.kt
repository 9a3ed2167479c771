/*
 * Converts StartRecordingBody to and from JSON with Moshi. fromJson reads the fields in any order,
 * skips unknown names and records in a bit mask which of the two defaulted properties were
 * present, while toJson always writes both. When both were read, the constructor is called
 * directly. Otherwise a cached reflective handle to the Kotlin defaults constructor fills the
 * missing ones from the class defaults.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class StartRecordingBodyJsonAdapter(moshi: Moshi) : JsonAdapter<StartRecordingBody>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("externalContentId", "isAutoDeletionEnabled")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "externalContentId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isAutoDeletionEnabled")

  @Volatile
  private var constructorRef: Constructor<StartRecordingBody>? = null

  override fun fromJson(reader: JsonReader): StartRecordingBody {
    var externalContentId: Long? = 0L
    // The false is only a placeholder: if the name never appears, the mask makes the constructor
    // use the declared default true instead.
    var isAutoDeletionEnabled: Boolean? = false
    // A set bit means the parameter is still missing: bit 0 is externalContentId and bit 1 is
    // isAutoDeletionEnabled, so reading both leaves -4 (0xfffffffc).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          externalContentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "externalContentId", "externalContentId", reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isAutoDeletionEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isAutoDeletionEnabled", "isAutoDeletionEnabled", reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      StartRecordingBody(
          externalContentId = externalContentId!!,
          isAutoDeletionEnabled = isAutoDeletionEnabled!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<StartRecordingBody> = this.constructorRef ?:
          StartRecordingBody::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Example: {"externalContentId":5} leaves the mask at -2 (0xfffffffe), so bit 1 tells the
      // constructor to apply the default true and ignore the placeholder; the trailing null fills
      // the marker parameter.
      localConstructor.newInstance(externalContentId, isAutoDeletionEnabled, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: StartRecordingBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("externalContentId")
    longAdapter.toJson(writer, value.externalContentId)
    writer.name("isAutoDeletionEnabled")
    booleanAdapter.toJson(writer, value.isAutoDeletionEnabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StartRecordingBody").append(')') }
}
