/*
 * Reads and writes ProfileDataBody as a JSON object whose single key, profileData, holds a nested
 * object. The nested value is handed to the ProfileDataObject adapter obtained from Moshi, so its
 * own keys are checked there. This adapter only checks that profileData is present and not null.
 */
package nl.briberel.network.dtos.parentalcontrol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProfileDataBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileDataBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profileData")

    /**
     * Resolved once at construction from the given Moshi instance and reused for every read and
     * write of the nested object.
     */
    private val profileDataObjectAdapter: JsonAdapter<ProfileDataObject> =
            moshi.adapter(ProfileDataObject::class.java, emptySet(), "profileData")

    /**
     * 37 is 21 for the prefix text, 15 for ProfileDataBody and 1 for the closing paren.
     */
    override fun toString(): String = StringBuilder(37).apply {
        append("GeneratedJsonAdapter(").append("ProfileDataBody").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): ProfileDataBody {
        var profileData: ProfileDataObject? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> profileData = profileDataObjectAdapter.fromJson(reader) ?:
                        throw unexpectedNull("profileData", "profileData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then its whole value, even a nested object or array,
                    // keeps the loop on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileDataBody(
                profileData = profileData ?: throw missingProperty("profileData", "profileData",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileDataBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileData")
        profileDataObjectAdapter.toJson(writer, value.profileData)
        writer.endObject()
    }


}
