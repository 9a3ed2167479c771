/*
 * Turns a UserDataModelResponse into a flat UserDataModel when Moshi reads JSON. It takes the
 * block flag, the asset ids, the rights, the lowest master price and the bookmarks. Writing goes
 * back through a response that holds only an empty asset list and default metadata.
 */
package nl.briberel.network.dtos.userdata

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import nl.briberel.network.dtos.bookmarks.AvsBookmark

class UserDataModelAdapter {
    @FromJson
    fun userDataModelFromJson(response: UserDataModelResponse): UserDataModel {
        val userDataModel = UserDataModel()
        userDataModel.pcbBlocked = response.entitlement.isPCBBlocked

        val assets = response.entitlement.assets
        val rightsParser = UserDataModel.Rights

        // process master as first item
        val master = assets.find { it.assetType.equals("MASTER", true) }
        userDataModel.masterAssetId = master?.assetId ?: 0L
        userDataModel.rights = rightsParser.parse(master?.rights ?: "")

        // process trailer as first item
        val trailer = assets.find { it.assetType.equals("TRAILER", true) }
        userDataModel.trailerAssetId = trailer?.assetId ?: 0L

        // process cutv as first item
        val cutv = assets.find { it.programType.equals("CUTV", true) }
        // Any CUTV asset replaces the master id and rights with the first asset that is both
        // MASTER and CUTV. If no such asset exists, the id becomes 0 even when a plain MASTER was
        // found earlier.
        if (cutv != null) {
            val masterCutv = assets.find { it.assetType.equals("MASTER", true) && it.programType.equals("CUTV", true) }
            userDataModel.masterAssetId = masterCutv?.assetId ?: 0L
            userDataModel.rights = rightsParser.parse(masterCutv?.rights ?: "")
        }

        // process price
        val prices = assets.filter { it.assetType.equals("MASTER", true) }.map { it.commercialPackages?.firstOrNull()?.notRecurring?.price ?: 0f }
        userDataModel.price = prices.minByOrNull { it } ?: 0f

        // process bookmarks
        val bookmarks =
            response.metadata.bookmarks.map { AvsBookmark(it.bookmarkId, it.startDeltaTime, it.bookmarkSet.bookmarkSetId, it.bookmarkTitle, it.bookmarkType) }
        userDataModel.bookmarks = bookmarks
        return userDataModel
    }

    /**
     * None of the model's fields are carried into the written response.
     */
    @ToJson
    fun userDataModelFromJson(response: UserDataModel): UserDataModelResponse {
        return UserDataModelResponse(UserDataModelResponse.Entitlement(emptyList()), UserDataModelResponse.Metadata())
    }
}
