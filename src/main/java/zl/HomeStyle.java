/*
 * Wraps the home entry: two timing ints parsed with Integer.parseInt, plus titles and labels
 * returned as strings, each read through s on every call.
 */
package zl;

import org.json.JSONObject;

/** The "home" entry: texts and timings of the start screens. */
public class HomeStyle extends ContentEntry {
    public HomeStyle(JSONObject fields) {
        super(fields);
    }

    /**
     * No unit or range check is made on the timings: "5000" parses to 5000, while "5s" or a value
     * above 2147483647 throws NumberFormatException.
     */
    public int heroTransitionTime() { return i("heroTransitionTime"); }
    public int getRefreshContentTime() { return i("refreshContentTime"); }
    public String getFavouriteCarouselTitle() { return s("favouriteCarouselTitle"); }
    public String getFavouriteCarouselButtonText() { return s("favouriteCarouselButtonText"); }
    public String getFavouriteError() { return s("favouriteError"); }
    public String getRecordingsNotAvailableTitle() { return s("recordingsNotAvailableTitle"); }
    public String getRecordingsNotAvailableLabel() { return s("recordingsNotAvailableLabel"); }
    public String getDeleteBookmarkLabel() { return s("deleteBookmarkLabel"); }
    public String getDeleteBookmarkErrorLabel() { return s("deleteBookmarkErrorLabel"); }
    public String educationalTitle() { return s("educationalTitle"); }
    public String ekTitle() { return s("ekTitle"); }
    public String homeTitle() { return s("homeTitle"); }
    public String moviesTitle() { return s("moviesTitle"); }
    public String seriesTitle() { return s("seriesTitle"); }
    public String sportsTitle() { return s("sportsTitle"); }
    public String watchTvTitle() { return s("watchTvTitle"); }
}
