/*
 * Reads and writes DeviceWrapper as a JSON object with five keys, two of which differ from the
 * property names: safetyPeriodExpirationDate fills safetyExpirationDate and userDevices fills
 * devices. fromJson accepts the keys in any order and records each one it sees by clearing a bit
 * in a mask. When all five are present it calls the primary constructor; otherwise it calls a
 * reflectively found constructor that takes the mask. toJson always writes all five keys in a
 * fixed order.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class DeviceWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceWrapper>() {
    /**
     * The order of these keys fixes the indices that selectName returns, from maxAllowedDevices at
     * 0 to userDevices at 4, so reordering them changes which branch stores each value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "maxAllowedDevices",
        "maxAssociationsNumber",
        "remainingAssociationNumber",
        "safetyPeriodExpirationDate",
        "userDevices",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "maxAllowedDevices",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "safetyExpirationDate",
    )

    private val devicesAdapter: JsonAdapter<List<Device>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Device::class.java),
        emptySet(),
        "devices",
    )

    // Cached synthetic constructor that fills in default values for absent properties.
    @Volatile
    private var constructorRef: Constructor<DeviceWrapper>? = null

    override fun fromJson(reader: JsonReader): DeviceWrapper {
        var maxAllowedDevices = 0
        var maxAssociationsNumber = 0
        var remainingAssociationNumber = 0
        var safetyExpirationDate: String? = null
        var devices: List<Device>? = null

        reader.beginObject()
        // Every bit starts set, and each key found clears its own bit, 0x1 through 0x10, so any
        // set bit among the low five afterwards marks an absent property.
        var mask: Int = -0x1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to a default, and the
                    // error reports both the property name and the JSON key. A repeated key
                    // overwrites the earlier value.
                    maxAllowedDevices = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxAllowedDevices",
                        "maxAllowedDevices",
                        reader,
                    )
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    maxAssociationsNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxAssociationsNumber",
                        "maxAssociationsNumber",
                        reader,
                    )
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    remainingAssociationNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "remainingAssociationNumber",
                        "remainingAssociationNumber",
                        reader,
                    )
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    safetyExpirationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "safetyExpirationDate",
                        "safetyPeriodExpirationDate",
                        reader,
                    )
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    devices = devicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "devices",
                        "userDevices",
                        reader,
                    )
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all five keys present only the upper 27 bits remain set, which is 0xffffffe0.
        // Reaching this branch means both nullable locals were assigned, so the casts hold.
        return if (mask == 0xffffffe0.toInt()) {
            DeviceWrapper(
                maxAllowedDevices = maxAllowedDevices,
                maxAssociationsNumber = maxAssociationsNumber,
                remainingAssociationNumber = remainingAssociationNumber,
                safetyExpirationDate = safetyExpirationDate as String,
                devices = devices as List<Device>,
            )
        } else {
            // A missing key leads here. For example, an object without userDevices ends with mask
            // 0xfffffff0, so bit 0x10 stays set. The lookup is cached in constructorRef, and its
            // parameter types must match DeviceWrapper's fields, followed by the Int mask and
            // Moshi's marker type.
            val localConstructor: Constructor<DeviceWrapper> =
                constructorRef ?: DeviceWrapper::class.java.getDeclaredConstructor(
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Absent Int fields arrive as 0 and absent references as null, and the mask tells the
            // constructor which of them to replace with defaults; the final null fills the marker
            // slot.
            localConstructor.newInstance(
                maxAllowedDevices,
                maxAssociationsNumber,
                remainingAssociationNumber,
                safetyExpirationDate,
                devices,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws before anything is written, so the writer is never left with an open
     * object.
     */
    override fun toJson(writer: JsonWriter, value: DeviceWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxAllowedDevices")
        intAdapter.toJson(writer, value.maxAllowedDevices)
        writer.name("maxAssociationsNumber")
        intAdapter.toJson(writer, value.maxAssociationsNumber)
        writer.name("remainingAssociationNumber")
        intAdapter.toJson(writer, value.remainingAssociationNumber)
        writer.name("safetyPeriodExpirationDate")
        stringAdapter.toJson(writer, value.safetyExpirationDate)
        writer.name("userDevices")
        devicesAdapter.toJson(writer, value.devices)
        writer.endObject()
    }

    /**
     * The capacity of 35 is exactly the length of the resulting text,
     * GeneratedJsonAdapter(DeviceWrapper).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DeviceWrapper").append(')')
    }
}
