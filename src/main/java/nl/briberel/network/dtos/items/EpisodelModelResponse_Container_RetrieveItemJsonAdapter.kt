/*
 * Converts Container.RetrieveItem, a one-field object holding a uri, to and from JSON. Reading
 * skips any key other than uri and fails if uri is null or never appears, and writing emits just
 * that one key.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EpisodelModelResponse_Container_RetrieveItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EpisodelModelResponse.Container.RetrieveItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uri")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uri")

  override fun fromJson(reader: JsonReader): EpisodelModelResponse.Container.RetrieveItem {
    var uri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If uri appears twice, the last value wins.
        0 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with uri null and throws missingProperty.
    return EpisodelModelResponse.Container.RetrieveItem(
        uri = uri ?: throw Util.missingProperty("uri", "uri", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EpisodelModelResponse.Container.RetrieveItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uri")
    stringAdapter.toJson(writer, value.uri)
    writer.endObject()
  }

  /**
   * 66 is 21 for the prefix, 44 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("EpisodelModelResponse.Container.RetrieveItem").append(')') 
      }
}
