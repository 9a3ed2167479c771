package fn

import nl.briberel.data.resources.ThemeResources

/** A search's more results of one [kind], which open on a page of their own. */
class SearchResultItem(val kind: Kind) {
    /** The kinds of results, in the order that the search shows them, with their texts. */
    enum class Kind {
        CHANNEL, VOD, PAST, FUTURE;

        /** The label over the results of the kind. */
        fun label(): String = with(ThemeResources.search()) {
            when (this@Kind) {
                CHANNEL -> searchResultsStickyLabelChannelsLabel
                VOD -> searchResultsStickyLabelVodLabel
                PAST -> searchResultsStickyLabelPast
                FUTURE -> searchResultsStickyLabelFuture
            }
        }

        /** The text that offers more results of the kind. */
        fun moreText(): String = with(ThemeResources.search()) {
            when (this@Kind) {
                CHANNEL -> searchMoreResultsChannelText
                VOD -> searchMoreResultsVodText
                PAST -> searchMoreResultsPast
                FUTURE -> searchMoreResultsFuture
            }
        }

        /** The title of the page of the kind's results. */
        fun title(): String = with(ThemeResources.search()) {
            when (this@Kind) {
                CHANNEL -> searchMoreResultsTitleChannels
                VOD -> searchMoreResultsTitleVod
                PAST -> searchMoreResultsTitlePast
                FUTURE -> searchMoreResultsTitleFuture
            }
        }
    }
}
