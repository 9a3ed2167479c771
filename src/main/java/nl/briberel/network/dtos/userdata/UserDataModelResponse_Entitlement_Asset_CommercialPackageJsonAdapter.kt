/*
 * Converts JSON objects to and from UserDataModelResponse.Entitlement.Asset.CommercialPackage,
 * whose single "notRecurring" object is passed to a nested adapter. fromJson clears mask bit 0x1
 * when that key appears and then calls the primary constructor. If the key is absent, it calls a
 * cached reflective constructor that lets the class supply its default. toJson writes the one key
 * back.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class UserDataModelResponse_Entitlement_Asset_CommercialPackageJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserDataModelResponse.Entitlement.Asset.CommercialPackage>() {
    /**
     * With a single name, selectName returns 0 for "notRecurring" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notRecurring")

    private val notRecurringAdapter: JsonAdapter<UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring> =
        moshi.adapter(UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring::class.java, emptySet(), "notRecurring")

    @Volatile
    private var constructorRef: Constructor<UserDataModelResponse.Entitlement.Asset.CommercialPackage>? = null

    override fun fromJson(reader: JsonReader): UserDataModelResponse.Entitlement.Asset.CommercialPackage {
        var notRecurring: UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; only an
                    // absent key gets the default.
                    notRecurring = notRecurringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "notRecurring", "notRecurring", reader)
                    mask = mask and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0x1 cleared, so this branch means the key was read. An absent
        // key leaves mask at -1 and goes to the else branch.
        return if (mask == 0xfffffffe.toInt()) {
            UserDataModelResponse.Entitlement.Asset.CommercialPackage(
                notRecurring = notRecurring as UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring
            )
        } else {
            // Looked up once per adapter and kept in the volatile constructorRef, so later calls
            // skip the reflective search.
            val localConstructor: Constructor<UserDataModelResponse.Entitlement.Asset.CommercialPackage> = this.constructorRef ?: UserDataModelResponse.Entitlement.Asset.CommercialPackage::class.java.getDeclaredConstructor(UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // mask -1 has bit 0x1 set, so the constructor uses the declared default for
            // notRecurring; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                notRecurring,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserDataModelResponse.Entitlement.Asset.CommercialPackage?) {
        // Null is rejected; wrap with nullSafe() to allow it.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("notRecurring")
        notRecurringAdapter.toJson(writer, value.notRecurring)
        writer.endObject()
    }

    override fun toString(): String {
        // 79 = 21 for the prefix + 57 for the type name + 1 for ")".
        return buildString(79) {
            append("GeneratedJsonAdapter(").append("UserDataModelResponse.Entitlement.Asset.CommercialPackage").append(')')
        }
    }
}
