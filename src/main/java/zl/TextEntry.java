package zl;

import org.json.JSONObject;

/** A "text" entry: a label or a filter option, found by its id. */
public class TextEntry extends ContentEntry {
    public TextEntry(JSONObject fields) {
        super(fields);
    }

    public String getText() { return s("text"); }
    public String title() { return s("title"); }
    public String shortTitle() { return s("shortTitle"); }
    public String getValue() { return s("value"); }
}
