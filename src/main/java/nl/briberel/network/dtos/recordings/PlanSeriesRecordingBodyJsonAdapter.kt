/*
 * Converts PlanSeriesRecordingBody to and from JSON for Moshi. fromJson reads object members in
 * any order through the name table and three delegate adapters, and records in a bitmask which of
 * the five fields appeared. It then builds the object directly when all five were present, and
 * otherwise through the Kotlin default-argument constructor, so missing fields keep their declared
 * defaults. toJson writes all five fields in declaration order. The reflective constructor is
 * looked up on first need and cached for later calls.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlanSeriesRecordingBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlanSeriesRecordingBody>() {

  /**
   * Each name's index here is the value selectName returns, so the order must match the when
   * branches in fromJson; names not in the table yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelId", "seriesId",
      "isAutoDeletionEnabled", "episodeScope", "isChannelBoundEnabled")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "channelId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isAutoDeletionEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "episodeScope")

  @Volatile
  private var constructorRef: Constructor<PlanSeriesRecordingBody>? = null

  override fun fromJson(reader: JsonReader): PlanSeriesRecordingBody {
    reader.beginObject()
    var channelId: Long = 0
    var seriesId: Long = 0
    var isAutoDeletionEnabled: Boolean = false
    var episodeScope: String? = null
    var isChannelBoundEnabled: Boolean = false
    // Bit i set means field i, counted in declaration order, has not been read; starting at -1
    // marks all five as missing.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null field throws rather than falling back to the default value.
          channelId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
              "channelId", reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          seriesId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seriesId", "seriesId",
              reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          isAutoDeletionEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isAutoDeletionEnabled", "isAutoDeletionEnabled", reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          episodeScope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodeScope",
              "episodeScope", reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          isChannelBoundEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isChannelBoundEnabled", "isChannelBoundEnabled", reader)
          mask = mask and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with its low five bits cleared, so every field was read and the primary
    // constructor can be called; episodeScope is non-null here because bit 3 was cleared only
    // after a non-null read.
    if (mask == 0xffffffe0.toInt()) {
      return PlanSeriesRecordingBody(channelId, seriesId, isAutoDeletionEnabled, episodeScope!!,
          isChannelBoundEnabled)
    } else {
      val localConstructor = constructorRef
      // The parameter list is the five fields, then the mask, then the marker, matching the
      // synthetic constructor Kotlin emits for default arguments.
      val constructor = localConstructor ?: PlanSeriesRecordingBody::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }

      // Example: JSON with only channelId and seriesId leaves mask 0xfffffffc, so bits 2 to 4 make
      // the constructor use true, "ALL" and true in place of the passed false, null and false.
      return constructor.newInstance(
          channelId,
          seriesId,
          isAutoDeletionEnabled,
          episodeScope,
          isChannelBoundEnabled,
          mask,
          null
      )
    }
  }

  /**
   * Writes every field, even one that still holds its default value.
   */
  override fun toJson(writer: JsonWriter, value: PlanSeriesRecordingBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelId")
    longAdapter.toJson(writer, value.channelId)
    writer.name("seriesId")
    longAdapter.toJson(writer, value.seriesId)
    writer.name("isAutoDeletionEnabled")
    booleanAdapter.toJson(writer, value.isAutoDeletionEnabled)
    writer.name("episodeScope")
    stringAdapter.toJson(writer, value.episodeScope)
    writer.name("isChannelBoundEnabled")
    booleanAdapter.toJson(writer, value.isChannelBoundEnabled)
    writer.endObject()
  }

  /**
   * The capacity of 45 equals the length of the produced label, so the buffer never has to grow.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("PlanSeriesRecordingBody").append(')')
  }
}
