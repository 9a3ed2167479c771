/*
 * Converts a SessionProfileData to and from a JSON object with the single key "isOutOfHome", which
 * must be present and non-null when reading. Unknown keys are skipped, and if a key repeats, the
 * last value wins.
 */
package nl.briberel.network.dtos.auth.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SessionProfileDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionProfileData>() {
  /**
   * selectName returns the position of a matched name in this list, so the 0 branch in fromJson
   * relies on "isOutOfHome" being first.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isOutOfHome")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
          "isOutOfHome")

  public override fun fromJson(reader: JsonReader): SessionProfileData {
    var isOutOfHome: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isOutOfHome = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOutOfHome",
            "isOutOfHome", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed; an absent key throws here rather than
    // falling back to any default.
    return SessionProfileData(
        isOutOfHome = isOutOfHome ?: throw Util.missingProperty("isOutOfHome", "isOutOfHome",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SessionProfileData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isOutOfHome")
    booleanAdapter.toJson(writer, value.isOutOfHome)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("SessionProfileData").append(')')
  }
}
