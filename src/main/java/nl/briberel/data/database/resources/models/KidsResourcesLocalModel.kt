/*
 * Holds the kids-mode labels, header image, package filter and refresh button colors as a Room row
 * in the kids_resources table. fromMap builds the row from a map of content entries. It reads most
 * fields from the first entry under "kids" and the two refresh button colors from the first entry
 * under "generalStyle".
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.GeneralStyle
import zl.KidsStyle

@Keep
@Entity(tableName = "kids_resources")
data class KidsResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val kidsNotAvailableText: String,
    val kidsNotAvailableTitle: String,
    val kidsProfileHeaderImage: String,
    val kidsProfileHeaderTitle: String,
    val profileHeaderTitle: String,
    val parentsButtonLabel: String,
    val parentsSettingsButtonLabel: String,
    val parentsButtonLogoutLabel: String,
    val packagesFilter: String,
    val kidsRefreshButtonBackgroundColor: Int,
    val kidsRefreshButtonIconColor: Int,
    val parentsButtonUnlockLabel: String,
) {
    companion object {
        const val HALONAME = "KidsModule"

        /**
         * There is no fallback. A missing or null key fails with NullPointerException, an empty
         * list fails with NoSuchElementException, and a first entry of another type fails with
         * ClassCastException. Entries after the first are ignored.
         */
        fun fromMap(
            map: Map<String, List<ContentEntry>?>,
        ): KidsResourcesLocalModel {
            val kidsStyle = map["kids"]!!.first() as KidsStyle
            val generalStyle = map["generalStyle"]!!.first() as GeneralStyle

            // id is fixed at 0, so every model built here has the same primary key and maps to one
            // row.
            return KidsResourcesLocalModel(
                id = 0,
                kidsNotAvailableText = kidsStyle.kidsNotAvailableText,
                kidsNotAvailableTitle = kidsStyle.kidsNotAvailableTitle,
                kidsProfileHeaderImage = kidsStyle.kidsProfileHeaderImage,
                kidsProfileHeaderTitle = kidsStyle.kidsProfileHeaderTitle,
                profileHeaderTitle = kidsStyle.profileHeaderTitle,
                parentsButtonLabel = kidsStyle.parentsButtonLabel,
                parentsSettingsButtonLabel = kidsStyle.parentsSettingsButtonLabel,
                parentsButtonLogoutLabel = kidsStyle.parentsButtonLogoutLabel,
                packagesFilter = kidsStyle.packagesFilter,
                kidsRefreshButtonBackgroundColor = generalStyle.kidsRefreshButtonBackgroundColor,
                kidsRefreshButtonIconColor = generalStyle.kidsRefreshButtonIconColor,
                parentsButtonUnlockLabel = kidsStyle.parentsButtonUnlockLabel,
            )
        }
    }
}
