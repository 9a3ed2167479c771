/*
 * Converts between JSON objects and ProfileDataKt for Moshi, reading and writing thirty-two named
 * fields in a fixed order. Construction builds one JSON name table and five delegate adapters from
 * the given Moshi instance. fromJson walks the object key by key, stores each recognised value in
 * a local, and records in a 32-bit mask which keys appeared. When every key was seen it calls the
 * primary constructor directly; otherwise it uses a defaults constructor found by reflection and
 * cached in constructorRef. toJson emits the same names, in the same order, from the object's
 * properties.
 */
package nl.briberel.network.dtos.auth.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Besides its delegate adapters, an instance keeps only the cached constructor, so one adapter can
 * serve any number of reads and writes.
 */
class ProfileDataKtJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileDataKt>() {
    /**
     * Order matters: selectName returns the position of a matched name in this list, and
     * fromJson's branches and mask bits use that same position, so index 19 is "accountUsername"
     * and bit 19 tracks it. Inserting or reordering a name shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "smartCardNumber", "crmAccountPurchaseBlockingThresholdValue", "userPcLevelVod", "userPCLevelEpg",
        "userRememberPinFlag", "crmAccountStatus", "statusDescription", "isFirstLogin", "qualitySetting",
        "crmAccountType", "userPcExtendedRatings", "userParentalControl", "storedParentalControlPin",
        "storedPurchasePin", "streamingEnabled", "userId", "username", "flagPayPal", "rememberPurchasedPin",
        "accountUsername", "mobilePhone", "isMasterAccount", "isAdmin", "isPurchaseAllowed", "language",
        "loglevel", "advTags", "globalAdvTags", "packageList", "userType", "userOptions", "retailerID"
    )

    /**
     * Shared by the nullable string fields: a JSON null comes back as null and is stored as is.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "smartCardNumber"
    )

    /**
     * Int::class.javaObjectType asks for the boxed Integer, so a JSON null can be read as null
     * instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "crmAccountPurchaseBlockingThresholdValue"
    )

    /**
     * Same String type as stringAdapter, but used only for accountUsername and retailerID, whose
     * reads in fromJson turn a null result into an error.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accountUsername"
    )

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
     * PackageList items rather than for a raw List. fromJson rejects a JSON null read through it.
     */
    private val listOfPackageListAdapter:
            JsonAdapter<List<PackageList>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PackageList::class.java
        ),
        emptySet(),
        "packageList"
    )

    /**
     * Used only for userOptions, and fromJson also rejects a JSON null read through it.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "userOptions"
    )

    @Volatile
    private var constructorRef: Constructor<ProfileDataKt>? = null


    /**
     * Identifies the adapter and its target type when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileDataKt)"
    }

    /**
     * Reads one JSON object into a ProfileDataKt. Each recognised value lands in the local
     * matching its option index, and keys missing from the JSON leave their local null and their
     * mask bit set. It throws for a JSON null in accountUsername, packageList, userOptions or
     * retailerID, and when beginObject finds something other than an object.
     */
    override fun fromJson(reader: JsonReader): ProfileDataKt {
        reader.beginObject()
        // Absence is told by mask0, not by null: a key sent as JSON null in a nullable field
        // clears its bit while its local stays null, which means "present and explicitly null".
        var nullableStringArg_0: String? = null
        var nullableIntArg_1: Int? = null
        var nullableStringArg_2: String? = null
        var nullableStringArg_3: String? = null
        var nullableStringArg_4: String? = null
        var nullableStringArg_5: String? = null
        var nullableStringArg_6: String? = null
        var nullableStringArg_7: String? = null
        var nullableStringArg_8: String? = null
        var nullableStringArg_9: String? = null
        var nullableStringArg_10: String? = null
        var nullableStringArg_11: String? = null
        var nullableStringArg_12: String? = null
        var nullableStringArg_13: String? = null
        var nullableStringArg_14: String? = null
        var nullableStringArg_15: String? = null
        var nullableStringArg_16: String? = null
        var nullableStringArg_17: String? = null
        var nullableStringArg_18: String? = null
        var nonNullStringArg_19: String? = null
        var nullableStringArg_20: String? = null
        var nullableStringArg_21: String? = null
        var nullableStringArg_22: String? = null
        var nullableStringArg_23: String? = null
        var nullableStringArg_24: String? = null
        var nullableStringArg_25: String? = null
        var nullableStringArg_26: String? = null
        var nullableStringArg_27: String? = null
        var listOfPackageListArg_28: List<PackageList>? = null
        var nullableStringArg_29: String? = null
        var nullableListOfStringArg_30: List<String>? = null
        var nonNullStringArg_31: String? = null
        // One bit per field; a cleared bit marks a field present in the JSON.
        var mask0: Int = -1
        // Runs until the object's keys run out. A repeated key is read again, its later value
        // overwrites the earlier one, and its bit simply stays cleared.
        while (reader.hasNext()) {
            // selectName matches the next name against the prebuilt options table and returns its
            // index, or -1 when it is none of the thirty-two.
            when (reader.selectName(options)) {
                0 -> {
                    nullableStringArg_0 = stringAdapter.fromJson(reader)
                    // Example: index 0 clears bit 0, so mask0 goes from -1 (0xFFFFFFFF) to
                    // 0xFFFFFFFE.
                    mask0 = mask0 and (0b1.inv())
                }
                1 -> {
                    nullableIntArg_1 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0b10.inv())
                }
                2 -> {
                    nullableStringArg_2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0b100.inv())
                }
                3 -> {
                    nullableStringArg_3 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0b1000.inv())
                }
                4 -> {
                    nullableStringArg_4 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0b10000.inv())
                }
                5 -> {
                    nullableStringArg_5 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0b100000.inv())
                }
                6 -> {
                    nullableStringArg_6 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0b1000000.inv())
                }
                7 -> {
                    nullableStringArg_7 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0b10000000.inv())
                }
                8 -> {
                    nullableStringArg_8 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0b100000000.inv())
                }
                9 -> {
                    nullableStringArg_9 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0b1000000000.inv())
                }
                10 -> {
                    nullableStringArg_10 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10000000000.inv()
                }
                11 -> {
                    nullableStringArg_11 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b100000000000.inv()
                }
                12 -> {
                    nullableStringArg_12 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1000000000000.inv()
                }
                13 -> {
                    nullableStringArg_13 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10000000000000.inv()
                }
                14 -> {
                    nullableStringArg_14 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b100000000000000.inv()
                }
                15 -> {
                    nullableStringArg_15 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1000000000000000.inv()
                }
                16 -> {
                    nullableStringArg_16 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10000000000000000.inv()
                }
                17 -> {
                    nullableStringArg_17 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b100000000000000000.inv()
                }
                18 -> {
                    nullableStringArg_18 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1000000000000000000.inv()
                }
                19 -> {
                    // A JSON null for accountUsername is rejected: Util.unexpectedNull builds a
                    // JsonDataException naming the property, the JSON key and the reader's path.
                    // It is thrown before the bit is cleared, so a cleared bit 19 always means a
                    // non-null string.
                    nonNullStringArg_19 = nonNullStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "accountUsername",
                            "accountUsername",
                            reader
                        )
                    mask0 = mask0 and 0b10000000000000000000.inv()
                }
                20 -> {
                    nullableStringArg_20 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b100000000000000000000.inv()
                }
                21 -> {
                    nullableStringArg_21 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1000000000000000000000.inv()
                }
                22 -> {
                    nullableStringArg_22 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10000000000000000000000.inv()
                }
                23 -> {
                    nullableStringArg_23 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b100000000000000000000000.inv()
                }
                24 -> {
                    nullableStringArg_24 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1000000000000000000000000.inv()
                }
                25 -> {
                    nullableStringArg_25 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10000000000000000000000000.inv()
                }
                26 -> {
                    nullableStringArg_26 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b100000000000000000000000000.inv()
                }
                27 -> {
                    nullableStringArg_27 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1000000000000000000000000000.inv()
                }
                28 -> {
                    // A JSON null throws before bit 28 is cleared, so a cleared bit 28 guarantees
                    // a non-null list.
                    listOfPackageListArg_28 = listOfPackageListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "packageList",
                            "packageList",
                            reader
                        )
                    mask0 = mask0 and 0b10000000000000000000000000000.inv()
                }
                29 -> {
                    nullableStringArg_29 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b100000000000000000000000000000.inv()
                }
                30 -> {
                    // As for packageList, a null here throws before bit 30 is cleared.
                    nullableListOfStringArg_30 = nullableListOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "userOptions",
                            "userOptions",
                            reader
                        )
                    mask0 = mask0 and 0b1000000000000000000000000000000.inv()
                }
                31 -> {
                    // The first argument is the Kotlin property name retailerId and the second the
                    // JSON key retailerID, so the error message shows both spellings.
                    nonNullStringArg_31 = nonNullStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "retailerId",
                            "retailerID",
                            reader
                        )
                    // Index 31 is the sign bit: (1 shl 31).inv() is 0x7FFFFFFF. With this field
                    // every bit of the Int is in use, so one more field would need a second mask.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                -1 -> {
                    // Unknown keys are consumed rather than rejected: skipName drops the name and
                    // skipValue drops its whole value, nested objects and arrays included, so the
                    // loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, leaving the reader after this object for any enclosing
        // adapter.
        reader.endObject()
        // Zero means all thirty-two bits were cleared, so every key was present and no default is
        // needed. A payload missing only userType leaves mask0 = 1 shl 29 = 0x20000000 and takes
        // the else branch.
        if (mask0 == 0b0.toInt()) {

            // The casts cannot fail here: this branch needs bits 19, 28, 30 and 31 cleared, and
            // those bits are only cleared after their reads passed the null checks.
            return ProfileDataKt(
                smartCardNumber = nullableStringArg_0,
                crmAccountPurchaseBlockingThresholdValue = nullableIntArg_1,
                userPcLevelVod = nullableStringArg_2,
                userPCLevelEpg = nullableStringArg_3,
                userRememberPinFlag = nullableStringArg_4,
                crmAccountStatus = nullableStringArg_5,
                statusDescription = nullableStringArg_6,
                isFirstLogin = nullableStringArg_7,
                qualitySetting = nullableStringArg_8,
                crmAccountType = nullableStringArg_9,
                userPcExtendedRatings = nullableStringArg_10,
                userParentalControl = nullableStringArg_11,
                storedParentalControlPin = nullableStringArg_12,
                storedPurchasePin = nullableStringArg_13,
                streamingEnabled = nullableStringArg_14,
                userId = nullableStringArg_15,
                username = nullableStringArg_16,
                flagPayPal = nullableStringArg_17,
                rememberPurchasedPin = nullableStringArg_18,
                accountUsername = nonNullStringArg_19 as String,
                mobilePhone = nullableStringArg_20,
                isMasterAccount = nullableStringArg_21,
                isAdmin = nullableStringArg_22,
                isPurchaseAllowed = nullableStringArg_23,
                language = nullableStringArg_24,
                loglevel = nullableStringArg_25,
                advTags = nullableStringArg_26,
                globalAdvTags = nullableStringArg_27,
                packageList = listOfPackageListArg_28 as List<PackageList>,
                userType = nullableStringArg_29,
                userOptions = nullableListOfStringArg_30 as List<String>,
                retailerId = nonNullStringArg_31 as String
            )
        } else {
            // Looks up the synthetic constructor Kotlin generates for default arguments: the
            // thirty-two property types, then an Int mask and a DefaultConstructorMarker.
            // Integer::class.java matches the boxed Int? parameter and List::class.java the erased
            // list types. Any mismatch in order or type makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor: Constructor<ProfileDataKt> = this.constructorRef ?: ProfileDataKt::class.java.getDeclaredConstructor(
                String::class.java,
                Integer::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            // mask0 is passed unchanged: in the synthetic constructor a set bit means "use the
            // declared default for this parameter". Every key absent from the JSON gets its
            // default, and every present one gets the parsed value, explicit nulls included. The
            // trailing null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                nullableStringArg_0,
                nullableIntArg_1,
                nullableStringArg_2,
                nullableStringArg_3,
                nullableStringArg_4,
                nullableStringArg_5,
                nullableStringArg_6,
                nullableStringArg_7,
                nullableStringArg_8,
                nullableStringArg_9,
                nullableStringArg_10,
                nullableStringArg_11,
                nullableStringArg_12,
                nullableStringArg_13,
                nullableStringArg_14,
                nullableStringArg_15,
                nullableStringArg_16,
                nullableStringArg_17,
                nullableStringArg_18,
                nonNullStringArg_19,
                nullableStringArg_20,
                nullableStringArg_21,
                nullableStringArg_22,
                nullableStringArg_23,
                nullableStringArg_24,
                nullableStringArg_25,
                nullableStringArg_26,
                nullableStringArg_27,
                listOfPackageListArg_28,
                nullableStringArg_29,
                nullableListOfStringArg_30,
                nonNullStringArg_31,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON name, in option order. Whether null values produce
     * "name": null or are dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ProfileDataKt?) {
        // A null value is rejected rather than written; callers that need nulls wrap the adapter
        // with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // beginObject and endObject bracket all the names. The with block only shortens the name()
        // calls, while every value still goes through a delegate adapter with the same writer.
        writer.beginObject()
        with(writer) {
            name("smartCardNumber")
            stringAdapter.toJson(writer, value.smartCardNumber)
            name("crmAccountPurchaseBlockingThresholdValue")
            nullableIntAdapter.toJson(writer, value.crmAccountPurchaseBlockingThresholdValue)
            name("userPcLevelVod")
            stringAdapter.toJson(writer, value.userPcLevelVod)
            name("userPCLevelEpg")
            stringAdapter.toJson(writer, value.userPCLevelEpg)
            name("userRememberPinFlag")
            stringAdapter.toJson(writer, value.userRememberPinFlag)
            name("crmAccountStatus")
            stringAdapter.toJson(writer, value.crmAccountStatus)
            name("statusDescription")
            stringAdapter.toJson(writer, value.statusDescription)
            name("isFirstLogin")
            stringAdapter.toJson(writer, value.isFirstLogin)
            name("qualitySetting")
            stringAdapter.toJson(writer, value.qualitySetting)
            name("crmAccountType")
            stringAdapter.toJson(writer, value.crmAccountType)
            name("userPcExtendedRatings")
            stringAdapter.toJson(writer, value.userPcExtendedRatings)
            name("userParentalControl")
            stringAdapter.toJson(writer, value.userParentalControl)
            name("storedParentalControlPin")
            stringAdapter.toJson(writer, value.storedParentalControlPin)
            name("storedPurchasePin")
            stringAdapter.toJson(writer, value.storedPurchasePin)
            name("streamingEnabled")
            stringAdapter.toJson(writer, value.streamingEnabled)
            name("userId")
            stringAdapter.toJson(writer, value.userId)
            name("username")
            stringAdapter.toJson(writer, value.username)
            name("flagPayPal")
            stringAdapter.toJson(writer, value.flagPayPal)
            name("rememberPurchasedPin")
            stringAdapter.toJson(writer, value.rememberPurchasedPin)
            name("accountUsername")
            nonNullStringAdapter.toJson(writer, value.accountUsername)
            name("mobilePhone")
            stringAdapter.toJson(writer, value.mobilePhone)
            name("isMasterAccount")
            stringAdapter.toJson(writer, value.isMasterAccount)
            name("isAdmin")
            stringAdapter.toJson(writer, value.isAdmin)

            name("isPurchaseAllowed")
            stringAdapter.toJson(writer, value.isPurchaseAllowed)
            name("language")
            stringAdapter.toJson(writer, value.language)
            name("loglevel")
            stringAdapter.toJson(writer, value.loglevel)
            name("advTags")
            stringAdapter.toJson(writer, value.advTags)
            name("globalAdvTags")
            stringAdapter.toJson(writer, value.globalAdvTags)
            name("packageList")
            listOfPackageListAdapter.toJson(writer, value.packageList)
            name("userType")
            stringAdapter.toJson(writer, value.userType)
            name("userOptions")
            nullableListOfStringAdapter.toJson(writer, value.userOptions)
            name("retailerID")
            // Written under "retailerID" to match the key fromJson reads, not under the property
            // name retailerId.
            nonNullStringAdapter.toJson(writer, value.retailerId)
        }

        writer.endObject()
    }
}
