package zl;

import org.json.JSONObject;

/** A "contentBlock" entry: a block of the home screen. */
public class ContentBlock extends ContentEntry {
    public ContentBlock(JSONObject fields) {
        super(fields);
    }

    public String getImage() { return s("image"); }
    public int getIndex() { return i("index"); }
    public int getPosition() { return i("position"); }
    public String getTitle() { return s("title"); }
}
