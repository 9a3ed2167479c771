package zl;

import org.json.JSONObject;

/** A "setting" entry: one setting of the profile screen. */
public class SettingContent extends ContentEntry {
    public SettingContent(JSONObject fields) {
        super(fields);
    }

    public String title() { return s("title"); }
    public String description() { return s("description"); }
    public String text() { return s("text"); }
    public String link() { return s("link"); }
}
