/*
 * Reads and writes UserDataModelResponse as a JSON object with exactly the keys "entitlement" and
 * "metadata". Each field's value is delegated to an adapter that the given Moshi instance supplies
 * for the nested class. fromJson walks the object's keys, matches each one against a fixed options
 * table, skips keys it does not know, and fails if either field is null or missing. toJson writes
 * both fields in a fixed order.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects
import nl.briberel.network.dtos.userdata.UserDataModelResponse.Entitlement
import nl.briberel.network.dtos.userdata.UserDataModelResponse.Metadata

class UserDataModelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataModelResponse>() {
    /**
     * The position of each name sets the index that selectName returns, so the 0 and 1 branches
     * below depend on this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("entitlement", "metadata")
    val entitlementAdapter: JsonAdapter<Entitlement> = moshi.adapter(Entitlement::class.java,
            emptySet(), "entitlement")
    val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
            emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): UserDataModelResponse {
        reader.beginObject()
        var entitlement: Entitlement? = null
        var metadata: Metadata? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws a JsonDataException instead of being stored.
                0 -> entitlement = entitlementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entitlement",
                        "entitlement", reader)
                1 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata", "metadata",
                        reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is caught only here, after the whole object is read. For example,
        // {"metadata":{}} throws missingProperty for entitlement.
        return UserDataModelResponse(
                entitlement = entitlement ?: throw Util.missingProperty("entitlement", "entitlement", reader),
                metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDataModelResponse?) {
        // A null value throws here. Nullable values must go through nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("entitlement")
        entitlementAdapter.toJson(writer, value_!!.entitlement)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UserDataModelResponse" + ")"
    }
}
