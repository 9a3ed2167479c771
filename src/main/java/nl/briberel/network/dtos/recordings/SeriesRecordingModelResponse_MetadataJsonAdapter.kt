/*
 * Converts Metadata to and from JSON with Moshi. fromJson fills nullable locals from the known
 * keys and records in mask0 whether isAutoDeletionEnabled, the one defaulted field, appeared. When
 * it did, the primary constructor is called directly; otherwise a cached reflective handle to
 * Kotlin's synthetic defaults constructor is used so the declared default applies. toJson writes
 * all five fields in a fixed order.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeriesRecordingModelResponse_MetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SeriesRecordingModelResponse.Metadata>() {
  /**
   * The option order fixes the indices matched in fromJson: 0 seriesId, 1 liveSeriesId, 2 title, 3
   * channelId, 4 isAutoDeletionEnabled.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seriesId", "liveSeriesId",
      "title", "channelId", "isAutoDeletionEnabled")

  /**
   * One Long adapter serves seriesId, liveSeriesId and channelId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "seriesId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isAutoDeletionEnabled")

  /**
   * Looked up on the first read that lacks isAutoDeletionEnabled and reused afterwards; being
   * volatile, a handle stored by one thread is seen by others, though concurrent first reads may
   * each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SeriesRecordingModelResponse.Metadata>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("SeriesRecordingModelResponse.Metadata")
      append(')') }

  override fun fromJson(reader: JsonReader): SeriesRecordingModelResponse.Metadata {
    var seriesId: Long? = null
    var liveSeriesId: Long? = null
    var title: String? = null
    var channelId: Long? = null
    var isAutoDeletionEnabled: Boolean? = false
    // Every bit starts set, marking each parameter as not supplied; only bit 4 is ever cleared,
    // since only the fifth parameter has a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> seriesId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seriesId",
            "seriesId", reader)
        1 -> liveSeriesId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveSeriesId",
            "liveSeriesId", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> channelId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
            "channelId", reader)
        4 -> {
          isAutoDeletionEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isAutoDeletionEnabled", "isAutoDeletionEnabled", reader)
          // Clear bit 4: isAutoDeletionEnabled was present in the JSON
          mask0 = mask0 and -17
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -17 is -1 with bit 4 cleared, so this branch runs exactly when isAutoDeletionEnabled was
    // read; a missing required field still throws missingProperty in either branch.
    if (mask0 == -17) {
      // All parameters with defaults are set, invoke the constructor directly
      return SeriesRecordingModelResponse.Metadata(
          seriesId = seriesId ?: throw Util.missingProperty("seriesId", "seriesId", reader),
          liveSeriesId = liveSeriesId ?: throw Util.missingProperty("liveSeriesId", "liveSeriesId",
              reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
          isAutoDeletionEnabled = isAutoDeletionEnabled!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SeriesRecordingModelResponse.Metadata> =
          this.constructorRef ?: SeriesRecordingModelResponse.Metadata::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor takes the five values, then the mask, then a null marker; with
      // mask0 still -1 it ignores the passed false and applies the declared default, which is also
      // false.
      return localConstructor.newInstance(
          seriesId ?: throw Util.missingProperty("seriesId", "seriesId", reader),
          liveSeriesId ?: throw Util.missingProperty("liveSeriesId", "liveSeriesId", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
          isAutoDeletionEnabled,
          mask0,
          null
      )
    }
  }

  /**
   * Every field is written, including isAutoDeletionEnabled when it equals its default, so reading
   * the output back takes the direct-constructor path.
   */
  override fun toJson(writer: JsonWriter, value: SeriesRecordingModelResponse.Metadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seriesId")
    longAdapter.toJson(writer, value.seriesId)
    writer.name("liveSeriesId")
    longAdapter.toJson(writer, value.liveSeriesId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("channelId")
    longAdapter.toJson(writer, value.channelId)
    writer.name("isAutoDeletionEnabled")
    booleanAdapter.toJson(writer, value.isAutoDeletionEnabled)
    writer.endObject()
  }
}
