/*
 * Builds the stored error-screen resources from content entries grouped by type. The texts and the
 * image come from the page entry found under "error", and the icon colour comes from the first
 * generalStyle entry, chosen by brand.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.GeneralStyle
import nl.briberel.contentful.findPageItem

@Keep
@Entity(tableName = "error_screen_resources")
data class ErrorScreenResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val gifAnimationImage: String,
    val iconColor: Int,
    val title: String,
    val error: String
) {

    companion object {
        const val HALONAME = "ErrorScreen"

        fun fromContentful(resources: Map<String, List<ContentEntry>>, isPrimaryBrand: Boolean): ErrorScreenResourcesLocalModel {
            // Throws if either key is missing, if a list is empty, or if the first generalStyle
            // entry is not a GeneralStyle.
            val generalStyle = resources["generalStyle"]!!.first() as GeneralStyle
            val found = resources["page"]!!.findPageItem("error")

            // The primary brand gets the primary colour and any other brand gets the secondary
            // colour.
            return ErrorScreenResourcesLocalModel(
                id = 0,
                gifAnimationImage = found.image(),
                iconColor = if (isPrimaryBrand) generalStyle.primaryColor else generalStyle.secondaryColor(),
                title = found.text(),
                error = found.errorText()
            )
        }
    }
}
