/*
 * Reads and writes ConsentList as a JSON object with a single userConsents key. The list adapter
 * is looked up from Moshi for List<Consent>, so each element goes through whatever adapter Moshi
 * supplies for Consent. Unknown keys are skipped, and the list must be both present and non-null.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsentListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentList>() {
    private val options = JsonReader.Options.of("userConsents")

    private val userConsentsAdapter =
        moshi.adapter<List<Consent>>(Types.newParameterizedType(List::class.java, Consent::class.java),
            emptySet(), "userConsents")

    override fun fromJson(reader: JsonReader): ConsentList {
        var userConsents: List<Consent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, while a repeated key replaces the earlier list.
                0 ->
                    userConsents = userConsentsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userConsents", "userConsents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without userConsents, such as {}, throws a missing-property error.
        return ConsentList(
            userConsents = userConsents ?: throw Util.missingProperty("userConsents",
                "userConsents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userConsents")
        userConsentsAdapter.toJson(writer, value_.userConsents)
        writer.endObject()
    }

    /**
     * 33 = 21 + 11 + 1, the length of GeneratedJsonAdapter(ConsentList).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("ConsentList")
        append(')')
    }
}
