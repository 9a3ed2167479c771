/*
 * Converts JSON objects to and from
 * UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring, reading and writing only
 * its "price" number through a float adapter. fromJson skips other keys and clears mask bit 0x1
 * when "price" is read. It then calls the primary constructor, or, when price is missing, a cached
 * reflective constructor that applies the class's default. toJson always writes the price key.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class UserDataModelResponse_Entitlement_Asset_CommercialPackage_NotRecurringJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price")

    private val priceAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring>? = null

    override fun fromJson(
        reader: JsonReader
    ): UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring {
            // Starts non-null because the reflective constructor's first parameter is a primitive
            // float, which cannot receive null.
            var price: Float? = 0.0f
            var mask = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        // A JSON null throws; if "price" repeats, the last value read is kept.
                        price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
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
            // Taken only when "price" was read (mask 0xfffffffe). When it is absent, mask stays -1
            // and the default is used.
            return if (mask == 0xfffffffe.toInt()) {
                UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring(
                    price = price!!
                )
            } else {
                // The signature is float price, int mask, then the marker; it must stay in step
                // with NotRecurring's declared fields.
                val localConstructor: Constructor<UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring> = this.constructorRef ?: UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
                localConstructor.newInstance(
                    price,
                    mask,
                    null
                )
            }
        }

    override fun toJson(writer: JsonWriter, value: UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring?) {
        // Null is rejected; wrap with nullSafe() to allow it.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }

    /**
     * 92 = 21 for the prefix + 70 for the type name + 1 for ")".
     */
    override fun toString(): String = buildString(92) {
            append("GeneratedJsonAdapter(").append("UserDataModelResponse.Entitlement.Asset.CommercialPackage.NotRecurring").append(')')
        }
}
