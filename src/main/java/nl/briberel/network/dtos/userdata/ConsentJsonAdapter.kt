/*
 * Reads and writes Consent objects as JSON objects with five named keys. fromJson collects each
 * recognised key into a local, skips unknown keys, and builds the Consent only after the object
 * closes. It fails if consentId never appeared. toJson writes all five keys in a fixed order. Both
 * child adapters come from the Moshi instance given at construction and are reused on every call.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Consent>() {
    /**
     * The position in this list is the number selectName returns, so the when branches in fromJson
     * must keep the same order.
     */
    private val options = JsonReader.Options.of("consentId",
        "consentFlag",
        "consentDisplayName",
        "consentDescription",
        "userConsentFlag")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "flag")

    override fun fromJson(reader: JsonReader): Consent {
        // Locals start null, so a key seen twice overwrites the earlier value and a key never seen
        // stays null.
        var id: Int? = null
        var flag: String? = null
        var name: String? = null
        var description: String? = null
        var userFlag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for consentId fails here, which is a separate error from
                // the key being absent.
                0 ->
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "consentId",
                        reader)
                1 -> flag = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader)
                4 -> userFlag = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a missing consentId throws; the four text fields pass through as null when absent.
        return Consent(
            id = id ?: throw Util.missingProperty("id", "consentId", reader),
            flag = flag,
            name = name,
            description = description,
            userFlag = userFlag)
    }

    override fun toJson(writer: JsonWriter, value_: Consent?) {
        // A null Consent is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consentId")
        intAdapter.toJson(writer, value_.id)
        writer.name("consentFlag")
        stringAdapter.toJson(writer, value_.flag)
        writer.name("consentDisplayName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("consentDescription")
        stringAdapter.toJson(writer, value_.description)
        writer.name("userConsentFlag")
        stringAdapter.toJson(writer, value_.userFlag)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length of GeneratedJsonAdapter(Consent): 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("Consent")
        append(')')
    }
}
