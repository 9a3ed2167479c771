/*
 * Describes one device entry that arrives as JSON and is passed between Android components as a
 * Parcelable. getDeviceName builds a display label from the stored name, from vendor and model, or
 * from a caller-supplied fallback. writeToParcel and CREATOR.createFromParcel must handle the
 * eleven fields in the same order, because a Parcel is read back by position and not by name.
 */
package nl.briberel.network.dtos.userdata

import extensions.toDisplayName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
@Keep
data class Device(
    @Json(name = "deviceId")
    val deviceId: String? = null,
    @Json(name = "model")
    val model: String?,
    @Json(name = "platform")
    val platform: String,
    @Json(name = "vendor")
    val vendor: String?,
    @Json(name = "deviceType")
    val deviceType: String,
    @Json(name = "isPaired")
    val isPaired: Boolean,
    @Json(name = "isBlacklisted")
    val blackListed: Boolean,
    @Json(name = "isWhitelisted")
    val whiteListed: Boolean,
    @Json(name = "status")
    val status: String,
    @Json(name = "createdDate")
    val createdDate: Long,
    @Json(name = "deviceName")
    var deviceName: String?
) : Parcelable {

    /**
     * Returns deviceName through toDisplayName when it is set. Otherwise it returns vendor and
     * model joined by a space, or emptyDeviceName when either is null, empty or equal to "null" in
     * any letter case. For example, vendor "acme" with model "X1" gives toDisplayName("acme") + "
     * X1".
     */
    fun getDeviceName(emptyDeviceName: String): String {
        val deviceName = this.deviceName
        if (deviceName == null) {
            // Without a stored name, fall back to "vendor model" when both are usable
            if (!vendor.isNullOrEmpty() && !model.isNullOrEmpty() && (vendor.lowercase(Locale.getDefault()) != null.toString() && model.lowercase(Locale.getDefault()) != null.toString())) {
                return vendor.toDisplayName().plus(" ").plus(model)
            }
            return emptyDeviceName
        }
        return deviceName.toDisplayName()
    }

    /**
     * The write order here must match the constructor argument order read in createFromParcel;
     * adding or reordering a field means changing both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(deviceId)
            writeString(model)
            writeString(platform)
            writeString(vendor)
            writeString(deviceType)
            // Parcel has no boolean writer here, so each flag is stored as 1 or 0 and read back as
            // readInt() != 0.
            writeInt(if (isPaired) 1 else 0)
            writeInt(if (blackListed) 1 else 0)
            writeInt(if (whiteListed) 1 else 0)
            writeString(status)
            writeLong(createdDate)
            writeString(deviceName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = object : Parcelable.Creator<Device> {
            override fun createFromParcel(parcel: Parcel): Device {
                return with(parcel) {
                    // The reads follow the writeToParcel sequence exactly: five strings, three int
                    // flags, status, the long date and deviceName.
                    Device(
                        readString(), readString(), readString(),
                        readString(), readString(), readInt() != 0, readInt() != 0,
                        readInt() != 0, readString(), readLong(), readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<Device?> {
                return arrayOfNulls(size)
            }
        }
    }

}
