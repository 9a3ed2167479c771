/*
 * Moshi adapter that reads and writes PackageList. Reading collects packageId and packageType,
 * accepts explicit nulls for both, skips unknown keys and marks seen fields in a bit mask. When
 * either key is absent, it builds the object through a cached reflective constructor so Kotlin's
 * defaults fill the gaps. Writing emits both fields through their nullable adapters.
 */
package nl.briberel.network.dtos.auth.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PackageListJsonAdapter(moshi: Moshi) : JsonAdapter<PackageList>() {


    private val options: JsonReader.Options = JsonReader.Options.of("packageId", "packageType")

    private val packageIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "packageID"
    )

    private val packageTypeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "packageType"
    )

    @Volatile
    private var constructorRef: Constructor<PackageList>? = null

    override fun toString(): String {
        // Capacity 33 equals the result's length: 21 + 11 + 1 characters.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("PackageList").append(')').toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PackageList {
        reader.beginObject()
        var packageID: Int? = null
        var packageType: String? = null
        // Bit 0 tracks packageId and bit 1 tracks packageType. A set bit means the key was absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null stays null here; only an absent key gets the default 0.
                    packageID = packageIdAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    packageType = packageTypeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"packageType":"x"} leaves bit 0 set, giving mask -3, so the defaults
        // constructor sets packageID to 0.
        return if (mask == -4) {
            PackageList(packageID, packageType)
        } else {
            // Looked up once and kept in the volatile field. The trailing Int parameter receives
            // the mask, and the marker slot is passed null.
            val localConstructor =
                constructorRef ?: PackageList::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(packageID, packageType, mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PackageList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageId")
        packageIdAdapter.toJson(writer, value.packageID)
        writer.name("packageType")
        packageTypeAdapter.toJson(writer, value.packageType)
        writer.endObject()
    }
}
