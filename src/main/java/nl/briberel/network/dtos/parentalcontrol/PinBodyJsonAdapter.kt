/*
 * Reads and writes PinBody as a JSON object with one string key, userPin. fromJson loops over the
 * object's keys, keeps the userPin value and skips any other key. It fails if userPin was null or
 * never seen; toJson writes the single key back.
 */
package nl.briberel.network.dtos.parentalcontrol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PinBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PinBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userPin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userPin")

    /**
     * 29 is 21 for the prefix text, 7 for PinBody and 1 for the closing paren.
     */
    override fun toString(): String = StringBuilder(29).apply {
        append("GeneratedJsonAdapter(").append("PinBody").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): PinBody {
        var userPin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here; a repeated userPin keeps the last value.
                0 -> userPin = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userPin",
                        "userPin", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PinBody(
                userPin = userPin ?: throw missingProperty("userPin", "userPin", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PinBody?) {
        // A null PinBody cannot be written directly; callers must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userPin")
        stringAdapter.toJson(writer, value.userPin)
        writer.endObject()
    }


}
