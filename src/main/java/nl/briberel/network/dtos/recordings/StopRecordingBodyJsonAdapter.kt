/*
 * Converts StopRecordingBody to and from JSON with Moshi, sharing one Long adapter for all three
 * fields. fromJson skips unknown names, rejects explicit nulls and clears one mask bit for each
 * field it reads, while toJson writes all three fields in declaration order. A complete object
 * goes straight to the constructor. A partial one goes through a cached reflective handle to the
 * defaults constructor, which uses the mask to put zero in the missing fields.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class StopRecordingBodyJsonAdapter(moshi: Moshi) : JsonAdapter<StopRecordingBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recordId",
      "startDeltaTime", "recordingStartTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "recordId")

  @Volatile
  private var constructorRef: Constructor<StopRecordingBody>? = null

  override fun fromJson(reader: JsonReader): StopRecordingBody {
    var recordId: Long? = 0L
    var startDeltaTime: Long? = 0L
    var recordingStartTime: Long? = 0L
    // Bits 0, 1 and 2 stand for recordId, startDeltaTime and recordingStartTime, so reading all
    // three leaves -8 (0xfffffff8).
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
          // A JSON null throws through Util.unexpectedNull instead of falling back to the default
          // zero.
          recordId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId", "recordId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          startDeltaTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDeltaTime",
              "startDeltaTime", reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          recordingStartTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "recordingStartTime", "recordingStartTime", reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      StopRecordingBody(
          recordId = recordId!!,
          startDeltaTime = startDeltaTime!!,
          recordingStartTime = recordingStartTime!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<StopRecordingBody> = this.constructorRef ?:
          StopRecordingBody::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it }
      // Example: if only recordingStartTime is present, the mask is -5 (0xfffffffb), so recordId
      // and startDeltaTime take their default 0; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          recordId, startDeltaTime, recordingStartTime, mask0, null)
    }
  }

  /**
   * A null value throws here; wrapping the adapter with nullSafe() makes it write JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value: StopRecordingBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recordId")
    longAdapter.toJson(writer, value.recordId)
    writer.name("startDeltaTime")
    longAdapter.toJson(writer, value.startDeltaTime)
    writer.name("recordingStartTime")
    longAdapter.toJson(writer, value.recordingStartTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StopRecordingBody").append(')') }
}
