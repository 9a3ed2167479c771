/*
 * Builds one Room row of sports-screen labels, a menu color and a default image from a map of
 * content entries grouped by type key. createFromContentful takes the first style and feedback
 * entries, picks named error, page and button entries through ContentLookup, and copies their
 * fields into the constructor. Every model built this way gets id 0.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.ContentLookup
import zl.ButtonEntry
import zl.ContentEntry
import zl.FeedbackEntry
import zl.GeneralStyle
import zl.PageItem

@Keep
@Entity(
    tableName = "sports_resources"
)
data class SportsResourcesLocalModel(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    val editorialTitleLabel: String,//title
    val editorialErrorLabel: String,//message
    val screenTitleLabel: String,//title
    val moreMenuColor: Int,
    val moreMenuLabel: String,
    val emptyCarouselErrorTitle: String,//title
    val emptyCarouselErrorLabel: String,//message
    val allGenresOption: String,//All Sports
    val defaultTimeLabel: String,//label
    val defaultSportsImage: String
) {
    companion object {
        const val HALONAME: String = "SportsModule"


        /**
         * Each required key must be present with a non-empty list. A missing key throws
         * NullPointerException at !!, an empty list throws NoSuchElementException at first(), and
         * a first entry of another class throws ClassCastException.
         */
        fun createFromContentful(content: Map<String, List<ContentEntry>>): SportsResourcesLocalModel {
            val generalStyle = content["generalStyle"]!!.first() as GeneralStyle
            val feedback = content[FeedbackEntry.key]!!.first() as FeedbackEntry
            val errorItems = content["error"]!!
            val errorItem = ContentLookup.errorContent(errorItems, "sport page error")

            // Reads the same error list as above but picks a different named entry, which supplies
            // both the empty-carousel title and its message.
            val errorNoResult = ContentLookup.errorContent(errorItems, "sports no results")
            val pageItems = content["page"]!!
            val pageItem: PageItem =
                ContentLookup.pageItem(pageItems, "sport")

            // One button list serves two lookups: the day-filter button's text becomes the default
            // time label, and the all-sports button's text becomes the all-genres option.
            val buttons = content["button"]!!
            val buttonItem: ButtonEntry =
                ContentLookup.button(buttons, "sportsDayFilter")

            val allSports =
                ContentLookup.button(buttons, "allSports")

            return SportsResourcesLocalModel(
                id = 0L,
                editorialTitleLabel = feedback.title(),
                editorialErrorLabel = errorItem.message,
                screenTitleLabel = pageItem.title(),
                moreMenuColor = generalStyle.moreMenuColor(),
                moreMenuLabel = feedback.moreMenuLabel(),
                emptyCarouselErrorTitle = errorNoResult.title,
                emptyCarouselErrorLabel = errorNoResult.message,
                allGenresOption = allSports.text,
                defaultTimeLabel = buttonItem.text,
                defaultSportsImage = pageItem.image()
            )
        }
    }
}
