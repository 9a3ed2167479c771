/*
 * Wraps the entry stored as "feedback". It holds the labels of the detail and guide screens next
 * to the feedback texts, and every getter reads one string through s, throwing
 * IllegalStateException when the field is missing.
 */
package zl;

import org.json.JSONObject;

/** The "feedback" entry: labels of the detail and guide screens and the feedback texts. */
public class FeedbackEntry extends ContentEntry {
    /**
     * The entry's name as a public constant, like the key constants of ContentType and
     * NavigationConfig; nothing in this class reads it.
     */
    public static final String key = "feedback";

    public FeedbackEntry(JSONObject fields) {
        super(fields);
    }

    public String getActorsLabel() { return s("actorsLabel"); }
    public String getAnchorsLabel() { return s("anchorsLabel"); }
    public String getMakersLabel() { return s("makersLabel"); }
    public String getEpisodesLabel() { return s("episodesLabel"); }
    public String getEpisodeLabel() { return s("episodeLabel"); }
    public String getMoreEpisodesLabel() { return s("moreEpisodesLabel"); }
    public String getMoreInfoLabel() { return s("moreInfoLabel"); }
    public String getLiveLabel() { return s("liveLabel"); }
    public String getCatchupLabel() { return s("catchupLabel"); }
    public String getPrimetimeLabel() { return s("primetimeLabel"); }
    public String getProgramsLabel() { return s("programsLabel"); }
    public String getChannelPickerLabel() { return s("channelPickerLabel"); }
    public String moreMenuLabel() { return s("moreMenuLabel"); }
    public String watchAllTitle() { return s("watchAllTitle"); }
    public String helpSupportLabel() { return s("helpSupportLabel"); }
    public String title() { return s("title"); }
    public String toastMessage() { return s("toastMessage"); }
    /**
     * goodFeedback and badFeedback are two independent text fields; no rating value is derived
     * here.
     */
    public String goodFeedback() { return s("goodFeedback"); }
    public String badFeedback() { return s("badFeedback"); }
    public String getText() { return s("text"); }
}
