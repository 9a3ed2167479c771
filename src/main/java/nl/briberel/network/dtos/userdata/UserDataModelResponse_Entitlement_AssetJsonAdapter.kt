/*
 * Converts JSON objects to and from UserDataModelResponse.Entitlement.Asset, the element type of
 * the Entitlement "assets" list. fromJson matches five keys and reads each through a delegate
 * adapter, with one String adapter serving three fields. It clears one mask bit for each key seen,
 * and toJson writes all five keys back. When every key arrives, the primary constructor is called
 * directly; otherwise a cached reflective constructor receives the mask, so Asset fills in
 * defaults for the missing fields.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class UserDataModelResponse_Entitlement_AssetJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserDataModelResponse.Entitlement.Asset>() {
    /**
     * Indices 0 to 4 follow this order, and index n owns mask bit 1 shl n, from 0x1 for assetId up
     * to 0x10 for commercialPackages.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assetId", "assetType", "rights", "programType", "commercialPackages")

    private val assetIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "assetId")

    /**
     * One instance is shared by assetType, rights and programType, since all three are plain
     * non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "assetType")

    private val commercialPackagesAdapter: JsonAdapter<List<UserDataModelResponse.Entitlement.Asset.CommercialPackage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserDataModelResponse.Entitlement.Asset.CommercialPackage::class.java), emptySet(), "commercialPackages")

    @Volatile
    private var constructorRef: Constructor<UserDataModelResponse.Entitlement.Asset>? = null

    override fun fromJson(reader: JsonReader): UserDataModelResponse.Entitlement.Asset {
        var assetId: Long? = 0L
        var assetType: String? = null
        var rights: String? = null
        var programType: String? = null
        var commercialPackages: List<UserDataModelResponse.Entitlement.Asset.CommercialPackage>? = null
        // Bits still set after the loop mark fields whose keys never appeared in the object.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    assetId = assetIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetId", "assetId", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    // A JSON null throws for each of the three String fields, because the
                    // primary-constructor path below casts them to non-null String.
                    assetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetType",
                            "assetType", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    rights = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rights", "rights",
                            reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    programType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programType", "programType", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    // Unlike the other four fields, a JSON null is accepted here and stored. The
                    // bit is still cleared, so an explicit null replaces Asset's default.
                    commercialPackages = commercialPackagesAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits (0x1f) cleared, meaning all five keys were seen.
        // For example, a body lacking only "rights" leaves bit 0x4 set (mask 0xffffffe4) and takes
        // the else branch.
        return if (mask == 0xffffffe0.toInt()) {
            // These casts succeed because each String's bit is cleared only right after a non-null
            // value is assigned.
            UserDataModelResponse.Entitlement.Asset(
                assetId = assetId!!,
                assetType = assetType as String,
                rights = rights as String,
                programType = programType as String,
                commercialPackages = commercialPackages
            )
        } else {
            // The types must match Asset's declared default-arguments constructor exactly, so any
            // change to Asset's fields needs the same change here and in newInstance.
            val localConstructor: Constructor<UserDataModelResponse.Entitlement.Asset> = this.constructorRef ?: UserDataModelResponse.Entitlement.Asset::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For each bit still set in mask, that constructor uses Asset's declared default
            // instead of the matching argument.
            localConstructor.newInstance(
                assetId,
                assetType,
                rights,
                programType,
                commercialPackages,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserDataModelResponse.Entitlement.Asset?) {
        // Null is rejected; wrap with nullSafe() to allow it.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All five keys are always written, in options order; commercialPackages goes through its
        // adapter even when it is null.
        writer.beginObject()
        writer.name("assetId")
        assetIdAdapter.toJson(writer, value.assetId)
        writer.name("assetType")
        stringAdapter.toJson(writer, value.assetType)
        writer.name("rights")
        stringAdapter.toJson(writer, value.rights)
        writer.name("programType")
        stringAdapter.toJson(writer, value.programType)
        writer.name("commercialPackages")
        commercialPackagesAdapter.toJson(writer, value.commercialPackages)
        writer.endObject()
    }

    override fun toString(): String {
        // 61 = 21 for the prefix + 39 for the type name + 1 for ")".
        return buildString(61) {
            append("GeneratedJsonAdapter(").append("UserDataModelResponse.Entitlement.Asset").append(')')
        }
    }
}
