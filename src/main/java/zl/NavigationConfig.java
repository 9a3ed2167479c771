/*
 * Wraps the navigation entry with tab titles and search texts, plus three sizes parsed with
 * Integer.parseInt. Each is read at call time, so a missing field throws IllegalStateException and
 * a non-integer size throws NumberFormatException.
 */
package zl;

import org.json.JSONObject;

/** The "navigation" entry: tab titles and the texts and limits of the search. */
public class NavigationConfig extends ContentEntry {
    public static final String key = "navigation";

    public NavigationConfig(JSONObject fields) {
        super(fields);
    }

    public String getSavedTitle() { return s("savedTitle"); }
    public String qualityFilterValue() { return s("qualityFilterValue"); }
    public String searchForLabel() { return s("searchForLabel"); }
    public String searchHistoryDeleteAllLabel() { return s("searchHistoryDeleteAllLabel"); }
    public String searchHistoryEmptyGraphic() { return s("searchHistoryEmptyGraphic"); }
    public String searchHistoryEmptySubtitleLabel() { return s("searchHistoryEmptySubtitleLabel"); }
    public String searchHistoryEmptyTitleLabel() { return s("searchHistoryEmptyTitleLabel"); }
    /**
     * searchHistoryMaxLimit, searchResultsMaxItemsShown and searchResultsPageSize are not checked
     * against zero or negatives: "0" parses to 0 and reaches the caller as it is.
     */
    public int searchHistoryMaxLimit() { return i("searchHistoryMaxLimit"); }
    public String searchMenuTitleLabel() { return s("searchMenuTitleLabel"); }
    /**
     * Each of the four result groups (channels, future, past and vod) has a title field and one
     * text field. The text field names differ in form, ChannelText and VodText against plain
     * Future and Past, but all are read the same way.
     */
    public String searchMoreResultsChannelText() { return s("searchMoreResultsChannelText"); }
    public String searchMoreResultsFuture() { return s("searchMoreResultsFuture"); }
    public String searchMoreResultsPast() { return s("searchMoreResultsPast"); }
    public String searchMoreResultsTitleChannels() { return s("searchMoreResultsTitleChannels"); }
    public String searchMoreResultsTitleFuture() { return s("searchMoreResultsTitleFuture"); }
    public String searchMoreResultsTitlePast() { return s("searchMoreResultsTitlePast"); }
    public String searchMoreResultsTitleVod() { return s("searchMoreResultsTitleVod"); }
    public String searchMoreResultsVodText() { return s("searchMoreResultsVodText"); }
    public int searchResultsMaxItemsShown() { return i("searchResultsMaxItemsShown"); }
    public String searchResultsNoResultsText() { return s("searchResultsNoResultsText"); }
    public int searchResultsPageSize() { return i("searchResultsPageSize"); }
    /**
     * Sticky labels exist for the same four groups, each read as its own string.
     */
    public String searchResultsStickyLabelChannelsLabel() { return s("searchResultsStickyLabelChannelsLabel"); }
    public String searchResultsStickyLabelFuture() { return s("searchResultsStickyLabelFuture"); }
    public String searchResultsStickyLabelPast() { return s("searchResultsStickyLabelPast"); }
    public String searchResultsStickyLabelVodLabel() { return s("searchResultsStickyLabelVodLabel"); }
    public String seriesLabel() { return s("seriesLabel"); }
}
