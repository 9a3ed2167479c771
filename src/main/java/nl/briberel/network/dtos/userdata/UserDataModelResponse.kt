/*
 * Models a user-data JSON payload as nested immutable data classes, one per JSON object, with each
 * property bound to its JSON key by @Json. Entitlement holds assets, and each asset may carry
 * commercial packages with a price. Metadata holds bookmarks, and each bookmark points to a
 * bookmark set. Properties with defaults take those values when their key is absent, so only the
 * top-level fields and the asset list must be present.
 */
package nl.briberel.network.dtos.userdata

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserDataModelResponse(
    @Json(name = "entitlement") val entitlement: Entitlement,
    @Json(name = "metadata") val metadata: Metadata
) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class Metadata(
        @Json(name = "bookmarks") val bookmarks: List<Bookmark> = listOf()
    ) {
        @JsonClass(generateAdapter = true)
        @Keep
        data class Bookmark(
            @Json(name = "bookmarkId") val bookmarkId: String = "",
            @Json(name = "bookmarkTitle") val bookmarkTitle: String = "",
            @Json(name = "bookmarkType") val bookmarkType: String = "",
            @Json(name = "startDeltaTime") val startDeltaTime: Long = 0L,
            @Json(name = "bookmarkSet") val bookmarkSet: BookmarkSet = BookmarkSet()
        ) {
            @JsonClass(generateAdapter = true)
            @Keep
            data class BookmarkSet(
                @Json(name = "bookmarkSetId") val bookmarkSetId: String = ""
            )
        }
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class Entitlement(
        @Json(name = "assets") val assets: List<Asset>,
        @Json(name = "isPCBBlocked") val isPCBBlocked: Boolean = false
    ) {
        @JsonClass(generateAdapter = true)
        @Keep
        data class Asset(
            @Json(name = "assetId") val assetId: Long = 0,
            @Json(name = "assetType") val assetType: String = "",
            @Json(name = "rights") val rights: String = "",
            @Json(name = "programType") val programType: String = "",
            @Json(name = "commercialPackages") val commercialPackages: List<CommercialPackage>? = null
        ) {
            @JsonClass(generateAdapter = true)
            @Keep
            data class CommercialPackage(
                @Json(name = "notRecurring") val notRecurring: NotRecurring = NotRecurring()
            ) {
                @JsonClass(generateAdapter = true)
                @Keep
                data class NotRecurring(
                    @Json(name = "price") val price: Float = 0.toFloat()
                )
            }
        }
    }
}
