/*
 * Reads and writes SeriesRecordingModelResponse with Moshi, handing the nested metadata object to
 * the adapter Moshi supplies for Metadata. fromJson collects the one known key and skips all
 * others, while toJson always writes exactly that key.
 */
package nl.briberel.network.dtos.recordings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeriesRecordingModelResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SeriesRecordingModelResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metadata")

  private val metadataAdapter: JsonAdapter<SeriesRecordingModelResponse.Metadata> =
      moshi.adapter(SeriesRecordingModelResponse.Metadata::class.java, emptySet(), "metadata")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SeriesRecordingModelResponse")
      append(')') }

  override fun fromJson(reader: JsonReader): SeriesRecordingModelResponse {
    var metadata: SeriesRecordingModelResponse.Metadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for any other name, which is
      // then skipped together with its value.
      when (reader.selectName(options)) {
        0 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
            "metadata", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A document with no metadata key fails here, while an explicit null for metadata has already
    // failed with unexpectedNull.
    return SeriesRecordingModelResponse(
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SeriesRecordingModelResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }
}
