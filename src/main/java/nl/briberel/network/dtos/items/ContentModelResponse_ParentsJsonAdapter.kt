/*
 * Reads and writes ContentModelResponse.Parents as a JSON object whose only known key is parentId,
 * using Moshi's Int adapter for the value.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentModelResponse_ParentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentModelResponse.Parents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("parentId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "parentId")

  override fun fromJson(reader: JsonReader): ContentModelResponse.Parents {
    // Kept nullable so fromJson can tell the two failure cases apart. A missing key is reported by
    // missingProperty after the object ends, while an explicit null is rejected at once by
    // unexpectedNull. If the key repeats, the last value is kept.
    var parentId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
            "parentId", reader)
        -1 -> {
          // Every other key is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentModelResponse.Parents(
        parentId = parentId ?: throw Util.missingProperty("parentId", "parentId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContentModelResponse.Parents?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parentId")
    intAdapter.toJson(writer, value.parentId)
    writer.endObject()
  }

  /**
   * 50 is the exact length of the text built: 21 + 28 + 1 characters.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ContentModelResponse.Parents").append(')')
    }
}
