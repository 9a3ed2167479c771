/*
 * Holds the search screen's labels, limits and colours as one Room row, and builds that row from
 * content entries grouped by content type. fromContentful reads most fields from the first
 * NavigationConfig entry. Three labels come from button entries picked by key through
 * ContentLookup. The id is always 0, so every model built this way has the same primary key.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import nl.briberel.contentful.ContentLookup
import zl.ContentEntry
import zl.NavigationConfig

@Keep
@Entity(tableName = "search_resources")
data class SearchResourcesLocalModel(

    @PrimaryKey

    val id: Long,

    val searchHistoryEmptyGraphic: String,

    val searchHistoryMaxLimit: Int,

    val searchMenuDividerColor: Int = -1,

    val searchMenuFieldPlaceholder: String,

    val searchMenuTitleLabel: String,

    val searchResultsMaxItemsShown: Int,

    val searchResultsNoResultsText: String,

    val searchResultsStickyLabelChannelsLabel: String,

    val searchResultsStickyLabelVodLabel: String,

    val searchResultsStickyLabelPast: String,

    val searchResultsStickyLabelFuture: String,

    val searchHistoryEmptySubtitleLabel: String,

    val searchHistoryEmptyTitleLabel: String,

    val searchHistoryDeleteLabel: String,

    val searchHistoryDeleteAllLabel: String,

    val searchCancelLabel: String,

    val searchForLabel: String,

    val searchMoreResultsChannelText: String,

    val searchMoreResultsVodText: String,

    val searchMoreResultsPast: String,

    val searchMoreResultsFuture: String,

    val searchMoreResultsTitleChannels: String,

    val searchMoreResultsTitleVod: String,

    val searchMoreResultsTitlePast: String,

    val searchMoreResultsTitleFuture: String,

    val searchResultsPageSize: Int,

    val searchHistoryDeleteBackgroundColor: Int = -1,

    val searchHistoryDeleteTextColor: Int = -1,

    val searchForButtonTextColor: Int = -1,

    val qualityFilterValue: String,

    val seriesLabel: String

) {

    companion object {

        const val HALONAME = "SearchModule"

        /**
         * Preconditions: the map must contain NavigationConfig.key with a non-empty list whose
         * first entry is a NavigationConfig, and it must contain "button". If a key is missing, !!
         * throws NullPointerException. If the list is empty, first() throws
         * NoSuchElementException. If the first entry is of another type, the cast throws
         * ClassCastException.
         */
        fun fromContentful(map: Map<String, List<ContentEntry>>): SearchResourcesLocalModel {
            // Only the first entry under this key is read; any later entries in the list are
            // ignored.
            val navigation = map[NavigationConfig.key]!!.first() as NavigationConfig
            val buttons = map["button"]!!
            // The entries found here supply only their text, which goes to
            // searchMenuFieldPlaceholder, searchHistoryDeleteLabel and searchCancelLabel
            // respectively.
            val generalSearch = ContentLookup.find(buttons,"generalSearch")
            val delete = ContentLookup.find(buttons,"delete")
            val cancel = ContentLookup.find(buttons,"cancel")

            // The fixed id 0L means two builds from different content still yield the same primary
            // key. Colour arguments are left out, so their -1 defaults apply.
            return SearchResourcesLocalModel(
                id = 0L,
                searchHistoryEmptyGraphic = navigation.searchHistoryEmptyGraphic(),
                searchHistoryMaxLimit = navigation.searchHistoryMaxLimit(),
                searchMenuFieldPlaceholder = generalSearch.text,
                searchMenuTitleLabel = navigation.searchMenuTitleLabel(),
                searchResultsMaxItemsShown = navigation.searchResultsMaxItemsShown(),
                searchResultsNoResultsText = navigation.searchResultsNoResultsText(),
                searchResultsStickyLabelChannelsLabel = navigation.searchResultsStickyLabelChannelsLabel(),
                searchResultsStickyLabelVodLabel = navigation.searchResultsStickyLabelVodLabel(),
                searchResultsStickyLabelPast = navigation.searchResultsStickyLabelPast(),
                searchResultsStickyLabelFuture = navigation.searchResultsStickyLabelFuture(),
                searchHistoryEmptySubtitleLabel = navigation.searchHistoryEmptySubtitleLabel(),
                searchHistoryEmptyTitleLabel = navigation.searchHistoryEmptyTitleLabel(),
                searchHistoryDeleteLabel = delete.text,
                searchHistoryDeleteAllLabel = navigation.searchHistoryDeleteAllLabel(),
                searchCancelLabel = cancel.text,
                searchForLabel = navigation.searchForLabel(),
                searchMoreResultsChannelText = navigation.searchMoreResultsChannelText(),
                searchMoreResultsVodText = navigation.searchMoreResultsVodText(),
                searchMoreResultsPast = navigation.searchMoreResultsPast(),
                searchMoreResultsFuture = navigation.searchMoreResultsFuture(),
                searchMoreResultsTitleChannels = navigation.searchMoreResultsTitleChannels(),
                searchMoreResultsTitleVod = navigation.searchMoreResultsTitleVod(),
                searchMoreResultsTitlePast = navigation.searchMoreResultsTitlePast(),
                searchMoreResultsTitleFuture = navigation.searchMoreResultsTitleFuture(),
                searchResultsPageSize = navigation.searchResultsPageSize(),
                qualityFilterValue = navigation.qualityFilterValue(),
                seriesLabel = navigation.seriesLabel()
            )
        }

    }

}
