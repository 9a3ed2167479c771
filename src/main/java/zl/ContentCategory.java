package zl;

import org.json.JSONObject;

/** The "contentCategory" entry: labels of the content categories. */
public class ContentCategory extends ContentEntry {
    public static final String key = "contentCategory";

    public ContentCategory(JSONObject fields) {
        super(fields);
    }

    public String myRecordingsLabel() { return s("myRecordingsLabel"); }
}
