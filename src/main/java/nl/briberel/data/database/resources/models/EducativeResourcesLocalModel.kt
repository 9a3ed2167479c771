/*
 * Defines a Room table row for the educative screen, built by fromContentful from the general
 * style, feedback and home entries plus the page named "educational". The isActive flag chooses
 * between the active color and the inactive watch-all tint.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.FeedbackEntry
import zl.GeneralStyle
import zl.HomeStyle
import nl.briberel.contentful.ContentLookup

@Keep
@Entity(tableName = "educative_resources")
data class EducativeResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val page: String,
    val heroTransitionTime: Int,
    val watchAllTitle: String,
    val watchAllTint: Int
) {
    companion object {
        const val HALONAME = "EducativeModule"

        // Builds the model from content entries grouped by their content type.
        fun fromContentful(contentLookup: Map<String, List<ContentEntry>>, isActive: Boolean): EducativeResourcesLocalModel {
            val generalStyle = contentLookup["generalStyle"]!!.first() as GeneralStyle
            // The feedback entry is found through FeedbackEntry.key rather than a literal. As with
            // the other lookups, a missing key, an empty list or a different entry type throws.
            val feedback = contentLookup[FeedbackEntry.key]!!.first() as FeedbackEntry
            val homeStyle = contentLookup["home"]!!.first() as HomeStyle
            // The page() result is stored through toString(), so the column holds its string form.
            val page = ContentLookup.findPage(contentLookup["page"]!!, "educational").page().toString()
            // The fixed id 0L gives every build the same key. watchAllTint uses activeColor when
            // isActive is true, otherwise inactiveWatchAllTint.
            return EducativeResourcesLocalModel(id = 0L,
                page = page,
                heroTransitionTime = homeStyle.heroTransitionTime(),
                watchAllTitle = feedback.watchAllTitle(),
                watchAllTint = if (isActive) generalStyle.activeColor() else generalStyle.inactiveWatchAllTint())
        }
    }
}
