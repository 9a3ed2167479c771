/*
 * Stores the channel screen's input placeholder text and two colours as one Room row; fromMap
 * builds it from content entries and picks normal or alternate colours by a flag.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import zl.DetailPageLabels as DetailPageLabelsEntry
import zl.ContentEntry
import zl.GeneralStyle


@Keep
@Entity(tableName = "channel_screen_resources")
data class ChannelScreenResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val inputPlaceholder: String,
    val dividerLineColor: Int,
    val checkmarkColor: Int
) {
    companion object {
        const val HALONAME = "ChannelModule"

        fun fromMap(map: Map<String, List<ContentEntry>>, useAlternateColors: Boolean): ChannelScreenResourcesLocalModel {
            // !! throws NullPointerException if the key is absent, first() throws on an empty
            // list, and the cast throws ClassCastException for another entry type; the same holds
            // for the style lookup below.
            val labels = map["detailPageLabels"]!!.first() as DetailPageLabelsEntry
            val style = map["generalStyle"]!!.first() as GeneralStyle

            // id is always 0, so every model built here has the same primary key.
            return ChannelScreenResourcesLocalModel(
                    id = 0,
                    inputPlaceholder = labels.inputPlaceholder,
                    dividerLineColor = if (useAlternateColors) style.alternateDividerLineColor else style.dividerLineColor,
                    checkmarkColor = if (useAlternateColors) style.alternateCheckmarkColor else style.checkmarkColor
            )
        }
    }
}
