/*
 * Builds the Room row for generic_snackbar_resources, always with id 0, from the first
 * generalStyle entry and the first entry stored under ContentType.key.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.ContentType
import zl.GeneralStyle

@Keep
@Entity(tableName = "generic_snackbar_resources")
data class GenericSnackbarResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val buttonTextColor: Int,
    val duration: Int,
) {
    companion object {
        const val HALONAME = "SnackbarModule"

        /**
         * A missing key ends in NullPointerException from !!, and an empty list or a first entry
         * of the wrong type throws.
         */
        fun create(contentEntries: Map<String, List<ContentEntry>>, isPrimary: Boolean):
                GenericSnackbarResourcesLocalModel =
            contentEntries["generalStyle"]?.let {
                val generalStyle = it.first() as GeneralStyle
                contentEntries[ContentType.key]?.let { contentAssets ->
                    val contentType = contentAssets.first() as ContentType
                    GenericSnackbarResourcesLocalModel(
                        0,
                        if (isPrimary) generalStyle.primaryColor else generalStyle.secondaryFontColor(),
                        contentType.duration()
                    )
                }!!
            }!!
    }
}
