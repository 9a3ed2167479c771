/*
 * Converts between JSON and ProfileResponse, whose single "profile" key is read and written
 * through the Profile adapter. fromJson records whether the key appeared. If it did, the primary
 * constructor gets the parsed value; otherwise a cached defaults constructor supplies the declared
 * default, null.
 */
package nl.briberel.network.dtos.auth.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profile")
    private val profileAdapter: JsonAdapter<Profile?> = moshi.adapter(
        Profile::class.java,
        emptySet(),
        "profile"
    )

    @Volatile
    private var constructorRef: Constructor<ProfileResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileResponse)"
    }

    override fun fromJson(reader: JsonReader): ProfileResponse {
        reader.beginObject()
        var nullableProfileArg_0: Profile? = null
        var mask0: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nullableProfileArg_0 = profileAdapter.fromJson(reader)
                    mask0 = mask0 and (0b1.inv())
                }
                -1 -> {
                    // Any key other than "profile" is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // mask0 equals -2 only when "profile" was present, even if its value was JSON null. An
        // empty object {} leaves -1 and takes the reflective path.
        if (mask0 == 0b1.inv()) {

            return ProfileResponse(
                profile = nullableProfileArg_0
            )
        } else {
            // The synthetic constructor takes the Profile, an Int mask and a
            // DefaultConstructorMarker. With bit 0 set, it ignores the null passed in and applies
            // the default.
            val localConstructor: Constructor<ProfileResponse> = this.constructorRef ?: ProfileResponse::class.java.getDeclaredConstructor(
                Profile::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                nullableProfileArg_0,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes the "profile" name, with the nested value produced by the Profile adapter.
     */
    override fun toJson(writer: JsonWriter, response: ProfileResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            name("profile")
            profileAdapter.toJson(writer, response.profile)
        }

        writer.endObject()
    }
}
