/*
 * Reads and writes ProfileDataObject as a JSON object with the string keys parentalControlPin and
 * pcFlag. fromJson fills one local per known key and skips unknown keys. It builds the object only
 * if both keys were present and non-null. toJson writes both keys in that same order through one
 * shared String adapter.
 */
package nl.briberel.network.dtos.parentalcontrol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProfileDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileDataObject>() {
  /**
   * Index 0 is parentalControlPin and index 1 is pcFlag in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("parentalControlPin",
      "pcFlag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "parentalControlPin")

  /**
   * 39 is 21 for the prefix text, 17 for ProfileDataObject and 1 for the closing paren.
   */
  override fun toString(): String = StringBuilder(39).apply {
    append("GeneratedJsonAdapter(").append("ProfileDataObject").append(')')
  }.toString()

  override fun fromJson(reader: JsonReader): ProfileDataObject {
    var parentalControlPin: String? = null
    var pcFlag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> parentalControlPin = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "parentalControlPin", "parentalControlPin", reader)
        1 -> pcFlag = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pcFlag", "pcFlag",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, the error names parentalControlPin, since it is checked first.
    return ProfileDataObject(
        parentalControlPin = parentalControlPin ?: throw
        missingProperty("parentalControlPin", "parentalControlPin", reader),
        pcFlag = pcFlag ?: throw missingProperty("pcFlag", "pcFlag", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProfileDataObject?) {
    // Throws rather than writing a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parentalControlPin")
    stringAdapter.toJson(writer, value.parentalControlPin)
    writer.name("pcFlag")
    stringAdapter.toJson(writer, value.pcFlag)
    writer.endObject()
  }


}
