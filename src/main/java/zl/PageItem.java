package zl;

import org.json.JSONObject;

/** A "page" entry: a page of the app, found by its id. */
public class PageItem extends ContentEntry {
    public PageItem(JSONObject fields) {
        super(fields);
    }

    public String title() { return s("title"); }
    public String description() { return s("description"); }
    public String image() { return s("image"); }
    public int page() { return i("page"); }
    public int getPageNumber() { return i("pageNumber"); }
    public boolean isEnabled() { return b("enabled"); }
    public String text() { return s("text"); }
    public String errorText() { return s("errorText"); }
}
