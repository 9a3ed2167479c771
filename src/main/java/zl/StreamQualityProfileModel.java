package zl;

import org.json.JSONObject;

/** A "streamQuality" entry: a stream quality the user can pick. */
public class StreamQualityProfileModel extends ContentEntry {
    public StreamQualityProfileModel(JSONObject fields) {
        super(fields);
    }

    public String getTitleLabel() { return s("titleLabel"); }
    public String getValue() { return s("value"); }
    public boolean isStreamingDefault() { return b("streamingDefault"); }
    public int getOrder() { return i("order"); }
    public boolean isWifi() { return b("wifi"); }
}
