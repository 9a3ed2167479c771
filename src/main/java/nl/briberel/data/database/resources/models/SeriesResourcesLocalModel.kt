/*
 * Turns a map of content entries, grouped by kind, into one Room row of series-screen texts.
 * fromMap looks each text up through ContentLookup by a fixed key and passes the results
 * positionally into the constructor, so argument order must follow field order.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.ContentLookup
import zl.ContentEntry
import zl.QualityFilter

@Keep
@Entity(tableName = "series_resources")
data class SeriesResourcesLocalModel(
        @PrimaryKey
        val id: Long,
        val seriesTitleField: String,
        val noResultsMessageField: String,
        val qualityFilterField: String,
        val sortOptionNewestFirst: String,
        val sortOptionRatingAsc: String,
        val sortOptionRatingDesc: String,
        val sortOptionTitleAsc: String,
        val sortOptionTitleDesc: String,
        val sortOptionLabel: String,
        val sortOptionTitle: String,
        val filterOptionExcludeKids: String,
        val filterOptionIncludeKids: String = "",
        val filterPickerLabel: String,
        val filterTitleLabel: String
) {

    companion object {
        const val HALONAME = "SeriesModule"

        fun fromMap(map: Map<String, List<ContentEntry>>): SeriesResourcesLocalModel {
            // The "button" and "error" lists are read with a double-bang, so a map lacking either
            // kind throws NullPointerException before any row is built; the later lookups take the
            // whole map instead.
            val button = ContentLookup.buttonFromList(map["button"]!!, "seriesFilter")
            val error = ContentLookup.errorFromList(map["error"]!!, "no results series")
            val page = ContentLookup.pageFromMap(map, "series")
            val dropdown1Trigger = ContentLookup.buttonFromMap(map, "seriesSort")
            val filter1 = ContentLookup.filterFromMap(map, "filterQuality")
            val ascending = ContentLookup.filterFromMap(map, "imdbRatingAsc")
            val descending = ContentLookup.filterFromMap(map, "imdbRatingDesc")
            val ascending1 = ContentLookup.filterFromMap(map, "TitleAsc")
            val descending1 = ContentLookup.filterFromMap(map, "TitleDesc")
            val newestFirst = ContentLookup.filterFromMap(map, "dateActiveDesc")
            val noKids = ContentLookup.filterFromMap(map, "NoKids")

            // Id is always 0, so every call yields a row with the same primary key. The
            // sort-dropdown text fills both sortOptionLabel and sortOptionTitle, and the filter
            // button text fills both filterPickerLabel and filterTitleLabel.
            // filterOptionIncludeKids is not passed and keeps its default.
            return SeriesResourcesLocalModel(
                    0,
                    page.title(),
                    error.description,
                    QualityFilter.toField(filter1),
                    newestFirst.text,
                    ascending.text,
                    descending.text,
                    ascending1.text,
                    descending1.text,
                    dropdown1Trigger.text,
                    dropdown1Trigger.text,
                    noKids.text,
                    filterPickerLabel = button.text,
                    filterTitleLabel = button.text
            )
        }
    }
}
