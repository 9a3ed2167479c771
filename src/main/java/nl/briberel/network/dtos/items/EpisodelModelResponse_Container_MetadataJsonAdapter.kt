/*
 * Converts the container-level Metadata to and from JSON, and title, pictureUrl and season are all
 * required. One String adapter serves both text fields and a primitive Int adapter serves season.
 * Values land in nullable locals, and the object is built only after the whole JSON object is
 * consumed, so a missing key surfaces as missingProperty and an explicit null as unexpectedNull.
 */
package nl.briberel.network.dtos.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EpisodelModelResponse_Container_MetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EpisodelModelResponse.Container.Metadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "pictureUrl", "season")

  /**
   * Shared by title and pictureUrl, since both are plain non-null strings with no qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "season")

  override fun fromJson(reader: JsonReader): EpisodelModelResponse.Container.Metadata {
    var title: String? = null
    var pictureUrl: String? = null
    var season: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys are matched against options, so title gives 0, pictureUrl 1 and season 2, while an
      // unknown key gives -1 and is skipped.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> pictureUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl",
            "pictureUrl", reader)
        2 -> season = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("season", "season",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"title":"A","season":2} ends with pictureUrl still null and throws
    // missingProperty for pictureUrl.
    return EpisodelModelResponse.Container.Metadata(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "pictureUrl", reader),
        season = season ?: throw Util.missingProperty("season", "season", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EpisodelModelResponse.Container.Metadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.name("season")
    intAdapter.toJson(writer, value.season)
    writer.endObject()
  }

  /**
   * 62 is 21 for the prefix, 40 for the dotted type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("EpisodelModelResponse.Container.Metadata").append(')') 
      }
}
