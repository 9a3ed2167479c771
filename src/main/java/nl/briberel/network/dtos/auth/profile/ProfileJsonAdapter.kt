/*
 * Converts between JSON and Profile, a wrapper holding two nested objects. fromJson reads
 * "profileData" and "sessionProfileData" through the adapters for ProfileDataKt and
 * SessionProfileData, and marks each key that appears in a bit mask. It then calls either the
 * primary constructor or a cached defaults constructor, and toJson writes both keys back in the
 * same order.
 */
package nl.briberel.network.dtos.auth.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
    /**
     * Index 0 maps to bit 0 and profileData; index 1 maps to bit 1 and sessionProfileData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profileData", "sessionProfileData")

    private val profileDataAdapter: JsonAdapter<ProfileDataKt?> = moshi.adapter(
        ProfileDataKt::class.java,
        emptySet(),
        "profileData"
    )

    private val sessionProfileDataAdapter: JsonAdapter<SessionProfileData?> = moshi.adapter(
        SessionProfileData::class.java,
        emptySet(),
        "sessionProfileData"
    )

    @Volatile
    private var constructorRef: Constructor<Profile>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Profile)"
    }

    override fun fromJson(reader: JsonReader): Profile {
        reader.beginObject()
        var nullableProfileDataArg_0: ProfileDataKt? = null
        var nullableSessionProfileDataArg_1: SessionProfileData? = null
        var mask0: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nullableProfileDataArg_0 = profileDataAdapter.fromJson(reader)
                    mask0 = mask0 and (0b1.inv())
                }
                1 -> {
                    nullableSessionProfileDataArg_1 = sessionProfileDataAdapter.fromJson(reader)
                    mask0 = mask0 and (0b10.inv())
                }
                -1 -> {
                    // Unrecognised keys and their values are skipped, so extra fields in the
                    // payload do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // With both bits cleared and the unused upper bits still set, mask0 is -4 (0xFFFFFFFC). A
        // payload with only profileData leaves -2, so sessionProfileData takes its default through
        // the else branch.
        if (mask0 == ((0b1.inv()) and (0b10.inv()))) {

            return Profile(
                profileData = nullableProfileDataArg_0,
                sessionProfileData = nullableSessionProfileDataArg_1
            )
        } else {
            // Same lookup of the defaults constructor as for ProfileDataKt, here with two property
            // parameters, the mask and the marker. The first lookup is cached in constructorRef.
            val localConstructor: Constructor<Profile> = this.constructorRef ?: Profile::class.java.getDeclaredConstructor(
                ProfileDataKt::class.java,
                SessionProfileData::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it}
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                nullableProfileDataArg_0,
                nullableSessionProfileDataArg_1,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Profile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            name("profileData")
            profileDataAdapter.toJson(writer, value.profileData)
            name("sessionProfileData")
            sessionProfileDataAdapter.toJson(writer, value.sessionProfileData)
        }

        writer.endObject()
    }
}
