/*
 * Holds a user profile decoded from JSON by a Moshi-generated adapter, keyed by the names in each
 * @Json annotation. A key absent from the payload leaves that property at its default, which is
 * usually an empty string or empty list, and -1 for the purchase-blocking threshold. Most flags
 * stay as raw strings, and the member functions turn the option list and the parental-control flag
 * into booleans.
 */
package nl.briberel.network.dtos.auth.profile

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ProfileDataKt (
    @Json(name = "smartCardNumber") val smartCardNumber :String ?= "",
    @Json(name = "crmAccountPurchaseBlockingThresholdValue") val crmAccountPurchaseBlockingThresholdValue :Int ?= -1,
    @Json(name = "userPcLevelVod") val userPcLevelVod :String ?="",
    @Json(name = "userPCLevelEpg") val userPCLevelEpg :String ?= "",
    @Json(name = "userRememberPinFlag") val userRememberPinFlag :String ?="",
    @Json(name = "crmAccountStatus") val crmAccountStatus :String ?="",
    @Json(name = "statusDescription") val statusDescription :String ?="",
    @Json(name = "isFirstLogin") val isFirstLogin :String ?="",
    @Json(name = "qualitySetting") val qualitySetting :String ?="",
    @Json(name = "crmAccountType") val crmAccountType :String ?="",
    @Json(name = "userPcExtendedRatings") val userPcExtendedRatings :String ?="",

    @Json(name = "userParentalControl") var userParentalControl: String ? = "",
        // "Y" when parental control is enabled

    @Json(name = "storedParentalControlPin") val storedParentalControlPin :String ?="",
    @Json(name = "storedPurchasePin") val storedPurchasePin :String ?="",
    @Json(name = "streamingEnabled") val streamingEnabled :String ?="",
    @Json(name = "userId") val userId :String ?="",
    @Json(name = "username") val username :String ?="",
    @Json(name = "flagPayPal") val flagPayPal :String ?="",
    @Json(name = "rememberPurchasedPin") val rememberPurchasedPin :String ?="",
    @Json(name = "accountUsername") val accountUsername :String = "",
    @Json(name = "mobilePhone") val mobilePhone :String ?="",
    @Json(name = "isMasterAccount") val isMasterAccount :String ?="",
    @Json(name = "isAdmin") val isAdmin :String ?="",
    @Json(name = "isPurchaseAllowed") val isPurchaseAllowed :String ?="",
    @Json(name = "language") val language :String ?="",
    @Json(name = "loglevel") val loglevel :String ?="",
    @Json(name = "advTags") val advTags :String ?="",
    @Json(name = "globalAdvTags") val globalAdvTags :String ?="",

    @Json(name = "packageList") val packageList : List<PackageList> = listOf(),

    @Json(name = "userType") val userType :String ? = "",

    @Json(name = "userOptions") val userOptions :List<String> =listOf(),
    // e.g. NPVR, CATCHUP

    @Json(name = "retailerID") val retailerId :String = "",


    )  {
    // Matches ignoring case, so ["npvr", "catchup"] gives true; an empty list gives false.
    fun hasCatchUp(): Boolean = userOptions.any { it.equals("CATCHUP", ignoreCase = true) }
    // Uses the same case-insensitive scan as hasCatchUp, looking for NPVR.
    fun hasRecordings(): Boolean = userOptions.any { it.equals("NPVR", ignoreCase = true) }
    // Compares exactly and case-sensitively: null, "" and "y" all give false. userParentalControl
    // is a var, so the result follows any later assignment.
    fun isUserParentalControl(): Boolean = userParentalControl == "Y"
}
