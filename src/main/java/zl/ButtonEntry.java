package zl;

import org.json.JSONObject;

/** A "button" entry: the text of a button, found by its id. */
public class ButtonEntry extends ContentEntry {
    public ButtonEntry(JSONObject fields) {
        super(fields);
    }

    public String getText() { return s("text"); }
}
