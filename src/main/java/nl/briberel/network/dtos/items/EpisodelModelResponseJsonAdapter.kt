/*
 * Converts EpisodelModelResponse to and from JSON by walking the object's keys and handing each
 * value to a child adapter taken from Moshi at construction. Reading skips unknown keys and
 * tolerates a missing metadata key, but rejects an explicit null metadata.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EpisodelModelResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EpisodelModelResponse>() {
  /**
   * The key order fixes the indices that selectName returns: 0 for metadata, 1 for containers, and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("metadata", "containers")

  private val metadataAdapter: JsonAdapter<EpisodelModelResponse.Metadata> =
      moshi.adapter(EpisodelModelResponse.Metadata::class.java, emptySet(), "metadata")

  private val containersAdapter: JsonAdapter<List<EpisodelModelResponse.Container>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EpisodelModelResponse.Container::class.java), emptySet(), "containers")

  override fun fromJson(reader: JsonReader): EpisodelModelResponse {
    var metadata: EpisodelModelResponse.Metadata? = null
    var containers: List<EpisodelModelResponse.Container>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> metadata = metadataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("metadata", "metadata", reader)
        // An explicit null and an absent key both leave containers null, and a repeated key
        // overwrites the earlier value.
        1 -> containers = containersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"containers":[]} yields the default Metadata, with contentId 0 and an empty
    // title, and an empty containers list.
    return EpisodelModelResponse(
        metadata = metadata ?: EpisodelModelResponse.Metadata(),
        containers = containers
    )
  }

  override fun toJson(writer: JsonWriter, value: EpisodelModelResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("containers")
    containersAdapter.toJson(writer, value.containers)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the resulting text: 21 for the prefix, 21 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("EpisodelModelResponse").append(')') } 
}
