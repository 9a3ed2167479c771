package zl;

import org.json.JSONObject;

/** The "playerLabels" entry: labels of the player. */
public class PlayerLabels extends ContentEntry {
    public PlayerLabels(JSONObject fields) {
        super(fields);
    }

    public String getTrailerLabel() { return s("trailerLabel"); }
    public String getForwardBlockedMessage() { return s("forwardBlockedMessage"); }
}
