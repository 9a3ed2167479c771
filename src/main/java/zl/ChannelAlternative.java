package zl;

import org.json.JSONObject;

/** A "channelAlternative" entry: a channel offered in the search. */
public class ChannelAlternative extends ContentEntry {
    public ChannelAlternative(JSONObject fields) {
        super(fields);
    }

    public String getName() { return s("name"); }
    public int getOrder() { return i("order"); }
    public int getChannelId() { return i("channelId"); }
}
