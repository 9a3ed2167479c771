/*
 * Converts EpisodelModelResponse.Container to and from JSON, and all three keys are required.
 * fromJson collects each key into a nullable local through its child adapter and builds the
 * Container only after endObject. An explicit null fails at once with unexpectedNull, while a key
 * that never appears fails afterwards with missingProperty, so the two cases give different
 * errors.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EpisodelModelResponse_ContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EpisodelModelResponse.Container>() {
  /**
   * The indices map to the when branches below: 0 for retrieveItems, 1 for metadata and 2 for id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("retrieveItems", "metadata", "id")

  private val retrieveItemsAdapter: JsonAdapter<EpisodelModelResponse.Container.RetrieveItem> =
      moshi.adapter(EpisodelModelResponse.Container.RetrieveItem::class.java, emptySet(),
      "retrieveItems")

  private val metadataAdapter: JsonAdapter<EpisodelModelResponse.Container.Metadata> =
      moshi.adapter(EpisodelModelResponse.Container.Metadata::class.java, emptySet(), "metadata")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): EpisodelModelResponse.Container {
    var retrieveItems: EpisodelModelResponse.Container.RetrieveItem? = null
    var metadata: EpisodelModelResponse.Container.Metadata? = null
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> retrieveItems = retrieveItemsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("retrieveItems", "retrieveItems", reader)
        1 -> metadata = metadataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("metadata", "metadata", reader)
        // A duplicate id key replaces the earlier value, so only the last occurrence is kept.
        2 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only retrieveItems and metadata reaches this point with id still
    // null and throws missingProperty for id.
    return EpisodelModelResponse.Container(
        retrieveItems = retrieveItems ?: throw Util.missingProperty("retrieveItems", "retrieveItems",
            reader),
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * Writes the three keys in a fixed order and refuses a null value, so callers that need null
   * must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: EpisodelModelResponse.Container?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("retrieveItems")
    retrieveItemsAdapter.toJson(writer, value.retrieveItems)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  /**
   * 53 matches the text length: 21 for the prefix, 31 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("EpisodelModelResponse.Container").append(')') } 
}
