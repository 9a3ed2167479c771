/*
 * Converts Device to and from JSON for Moshi. fromJson matches keys against a fixed options table,
 * reads each value with a nullable or non-null adapter and rejects null or missing values for
 * required fields. It records in a bit mask whether deviceId was present, then builds the object
 * either through the normal constructor or through Kotlin's defaults constructor, which it finds
 * by reflection and caches. toJson writes all eleven keys in a fixed order.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Device>() {
    /**
     * The position of each name in this list is the index that selectName returns, so it must
     * match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId",
        "model",
        "platform",
        "vendor",
        "deviceType",
        "isPaired",
        "isBlacklisted",
        "isWhitelisted",
        "status",
        "createdDate",
        "deviceName")

    /**
     * Used for the properties that may be null (deviceId, model, vendor, deviceName);
     * stringAdapter serves the required string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "deviceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "platform")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPaired")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "createdDate")


    /**
     * Caches the reflected defaults constructor across calls; if two threads race, both look it up
     * and one result wins, which is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<Device>? = null

    override fun fromJson(reader: JsonReader): Device {
        var deviceId: String? = null
        var model: String? = null
        var platform: String? = null
        var vendor: String? = null
        var deviceType: String? = null
        var isPaired: Boolean? = null
        var blackListed: Boolean? = null
        var whiteListed: Boolean? = null
        var status: String? = null
        var createdDate: Long? = null
        var deviceName: String? = null

        reader.beginObject()
        // All bits start set; clearing bit 0 marks deviceId as supplied. With deviceId present, -1
        // and ~1 gives -2 (-0x2); without it the mask stays -1, and the set bit tells the defaults
        // constructor to use deviceId's default of null.
        var mask0 = -1
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {

                    // A key that is not in options is skipped along with its value, so extra
                    // fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so {"deviceId": null}
                    // still takes the direct constructor path.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // model
                    model = nullableStringAdapter.fromJson(reader)
                }
                // An explicit null for a required field fails here with unexpectedNull, while an
                // absent key fails later with missingProperty when the object is built.
                2 -> {
                    // platform
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                3 -> {
                    // vendor
                    vendor = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // deviceType
                    deviceType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceType", "deviceType", reader)
                }
                5 -> {
                    // isPaired
                    isPaired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPaired", "isPaired", reader)
                }
                6 -> {
                    // isBlacklisted
                    blackListed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("blackListed", "isBlacklisted", reader)
                }
                7 -> {
                    // isWhitelisted
                    whiteListed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("whiteListed", "isWhitelisted", reader)
                }
                8 -> {
                    // status
                    status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                9 -> {
                    // createdDate
                    createdDate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdDate", "createdDate", reader)
                }
                // deviceName has no default, so an absent key simply leaves the local variable
                // null.
                10 -> {
                    //deviceName
                    deviceName = nullableStringAdapter.fromJson(reader)
                }

            }
        }
        reader.endObject()

        // deviceId was read, so the primary constructor can be used; otherwise the defaults constructor fills it in
        return if (mask0 == -0x2) {
            Device(
                deviceId,
                model,
                platform ?: throw Util.missingProperty("platform", "platform", reader),
                vendor,
                deviceType ?: throw Util.missingProperty("deviceType", "deviceType", reader),
                isPaired ?: throw Util.missingProperty("isPaired", "isPaired", reader),
                blackListed ?: throw Util.missingProperty("blackListed", "isBlacklisted", reader),
                whiteListed ?: throw Util.missingProperty("whiteListed", "isWhitelisted", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                createdDate ?: throw Util.missingProperty("createdDate", "createdDate", reader),
                deviceName
            )
        } else {

            // Reads the volatile field once into a local so the null check and the later use see
            // the same value.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {

                // The signature is the eleven property types followed by an Int mask and a marker
                // parameter, which is the shape Kotlin gives the synthetic constructor that
                // applies default arguments.
                localConstructorRef = Device::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            }
            // mask0 tells the constructor which parameters to replace with their defaults, and the
            // trailing null fills the marker slot.
            localConstructorRef.newInstance(
                deviceId,
                model,
                platform ?: throw Util.missingProperty("platform", "platform", reader),
                vendor,
                deviceType ?: throw Util.missingProperty("deviceType", "deviceType", reader),
                isPaired ?: throw Util.missingProperty("isPaired", "isPaired", reader),
                blackListed ?: throw Util.missingProperty("blackListed", "isBlacklisted", reader),
                whiteListed ?: throw Util.missingProperty("whiteListed", "isWhitelisted", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                createdDate ?: throw Util.missingProperty("createdDate", "createdDate", reader),
                deviceName,
                mask0,
                null
            )
        }
    }

    /**
     * Null is rejected rather than written; callers needing nullable output must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Device?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("vendor")
        nullableStringAdapter.toJson(writer, value.vendor)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value.deviceType)
        writer.name("isPaired")
        booleanAdapter.toJson(writer, value.isPaired)
        writer.name("isBlacklisted")
        booleanAdapter.toJson(writer, value.blackListed)
        writer.name("isWhitelisted")
        booleanAdapter.toJson(writer, value.whiteListed)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("createdDate")
        longAdapter.toJson(writer, value.createdDate)
        writer.name("deviceName")
        nullableStringAdapter.toJson(writer, value.deviceName)
        writer.endObject()
    }

    /**
     * 28 is the exact length of "GeneratedJsonAdapter(Device)": 21 characters for the prefix, 6
     * for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Device").append(')')
    }
}
