/*
 * Holds the home screen's labels, colors and timings as a single Room row in the
 * home_screen_resources table. The companion's fromMap builds that row from lists of content
 * entries keyed by section, reading a general style, a home style and a feedback entry. It picks
 * each color for light or dark theme. The id is fixed at zero, so every row built this way has the
 * same primary key.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.FeedbackEntry
import zl.GeneralStyle
import zl.HomeStyle

/**
 * Fields with default values are never passed by fromMap, so rows it builds keep empty labels for
 * those fields and favouritesSortedByChannelId set to false.
 */
@Keep
@Entity(tableName = "home_screen_resources")
data class HomeScreenResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val myRecordingsLabel: String = "",
    val tvGuidesLabel: String = "",
    val watchAllLabel: String,
    val watchTvLabel: String = "",
    val quickActionsBarFontColor: Int,
    val quickActionsBarBackgroundColor: Int,
    val recordingsNotAvailableTitle: String,
    val recordingsNotAvailableLabel: String,
    val heroButtonPlayText: String = "",
    val deleteBookmarkLabel: String,
    val deleteBookmarkErrorLabel: String,
    val heroButtonPlayColor: Int,
    val heroTransitionTime: Int,
    val refreshContentTime: Int,
    val watchAllTint: Int,
    val favouriteCarouselTitle: String,
    val favouriteCarouselButtonText: String,
    val favouriteError: String,
    val favouritesSortedByChannelId: Boolean = false
) {
    companion object {
        const val HALONAME = "HomeModule"

        /**
         * Expects the keys generalStyle, home and FeedbackEntry.key, each mapped to a non-empty
         * list whose first element has the type it is cast to. A missing key, an empty list or
         * another type throws instead of returning a model. Only the first entry of each list is
         * read.
         */
        fun fromMap(map: Map<String, List<ContentEntry>>, darkTheme: Boolean): HomeScreenResourcesLocalModel {
            val generalResources = map["generalStyle"]!!.first() as GeneralStyle
            val homeResources = map["home"]!!.first() as HomeStyle
            val watchAllLabel = map[FeedbackEntry.key]!!.first().let {
                (it as FeedbackEntry).text
            }
            // When darkTheme is true, both quick actions bar colors come from the Alt variants of
            // the general style.
            val quickActionsBarFontColor = if (darkTheme) {
                generalResources.quickActionsBarFontColorAlt
            } else {
                generalResources.quickActionsBarFontColor
            }
            val quickActionsBarBackgroundColor = if (darkTheme) {
                generalResources.quickActionsBarBackgroundColorAlt
            } else {
                generalResources.quickActionsBarBackgroundColor
            }
            return HomeScreenResourcesLocalModel(
                id = 0,
                watchAllLabel = watchAllLabel,
                quickActionsBarFontColor = quickActionsBarFontColor,
                quickActionsBarBackgroundColor = quickActionsBarBackgroundColor,
                recordingsNotAvailableTitle = homeResources.recordingsNotAvailableTitle,
                recordingsNotAvailableLabel = homeResources.recordingsNotAvailableLabel,
                deleteBookmarkLabel = homeResources.deleteBookmarkLabel,
                deleteBookmarkErrorLabel = homeResources.deleteBookmarkErrorLabel,
                heroButtonPlayColor = if (darkTheme) {
                    // In dark theme the play button color and the watch-all tint below both take
                    // accentColor instead of their own light-theme values.
                    generalResources.accentColor
                } else {
                    generalResources.heroButtonPlayColor
                },
                heroTransitionTime = homeResources.heroTransitionTime(),
                refreshContentTime = homeResources.refreshContentTime,
                watchAllTint = if (darkTheme) {
                    generalResources.accentColor
                } else {
                    generalResources.watchAllTint
                },
                favouriteCarouselTitle = homeResources.favouriteCarouselTitle,
                favouriteCarouselButtonText = homeResources.favouriteCarouselButtonText,
                favouriteError = homeResources.favouriteError
            )
        }
    }
}
