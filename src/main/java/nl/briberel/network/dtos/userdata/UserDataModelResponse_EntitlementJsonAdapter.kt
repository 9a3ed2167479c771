/*
 * Converts between JSON objects and UserDataModelResponse.Entitlement with Moshi. fromJson reads
 * the "assets" list and the "isPCBBlocked" flag through two delegate adapters, and toJson writes
 * both back. A bit mask records which defaultable fields arrived. It decides between calling the
 * primary constructor directly and calling a reflective constructor that takes the mask, which is
 * looked up once and cached in constructorRef.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only in the field initialisers below, so each delegate adapter is
 * resolved once per adapter instance.
 */
internal class UserDataModelResponse_EntitlementJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserDataModelResponse.Entitlement>() {
    /**
     * selectName returns the index into this list, so 0 means "assets" and 1 means "isPCBBlocked";
     * reordering the names would swap the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assets", "isPCBBlocked")

    private val assetsAdapter: JsonAdapter<List<UserDataModelResponse.Entitlement.Asset>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserDataModelResponse.Entitlement.Asset::class.java), emptySet(), "assets")

    private val isPCBBlockedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPCBBlocked")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * each only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserDataModelResponse.Entitlement>? = null

    override fun fromJson(reader: JsonReader): UserDataModelResponse.Entitlement {
        var assets: List<UserDataModelResponse.Entitlement.Asset>? = null
        var isPCBBlocked: Boolean? = false
        // All bits start set, and a bit is cleared when its key is read. Only isPCBBlocked owns a
        // bit (0x2); assets has none and is checked separately after the loop.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here, while a missing key is caught only after the loop;
                    // a repeated key overwrites the earlier value.
                    assets = assetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assets", "assets", reader)
                }
                1 -> {
                    isPCBBlocked = isPCBBlockedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPCBBlocked", "isPCBBlocked", reader)
                    mask = mask and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0x2 cleared is 0xfffffffd, so this branch runs only when isPCBBlocked was
        // read; if it was absent, mask is still -1.
        return if (mask == 0xfffffffd.toInt()) {
            UserDataModelResponse.Entitlement(
                assets = assets ?: throw Util.missingProperty("assets", "assets", reader),
                isPCBBlocked = isPCBBlocked!!
            )
        } else {
            // The parameter list must match Entitlement's default-arguments constructor: the
            // fields, then the int mask, then the marker. With bit 0x2 set, that constructor
            // applies Entitlement's declared default for isPCBBlocked.
            val localConstructor: Constructor<UserDataModelResponse.Entitlement> = this.constructorRef ?: UserDataModelResponse.Entitlement::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                assets ?: throw Util.missingProperty("assets", "assets", reader),
                isPCBBlocked,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserDataModelResponse.Entitlement?) {
        // Null is rejected instead of written as JSON null; callers needing null must wrap this
        // adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("assets")
        assetsAdapter.toJson(writer, value.assets)
        writer.name("isPCBBlocked")
        isPCBBlockedAdapter.toJson(writer, value.isPCBBlocked)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 55 is the exact length: 21 characters for "GeneratedJsonAdapter(", 33 for the
        // type name and 1 for ")".
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("UserDataModelResponse.Entitlement").append(')')
        }
    }
}
