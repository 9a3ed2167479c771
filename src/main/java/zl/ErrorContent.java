package zl;

import org.json.JSONObject;

/** An "error" entry: what the app shows for one error, found by its id. */
public class ErrorContent extends ContentEntry {
    public ErrorContent(JSONObject fields) {
        super(fields);
    }

    public String getTitle() { return s("title"); }
    public String getMessage() { return s("message"); }
    public String getDescription() { return s("description"); }
    public String getCode() { return s("code"); }
    public boolean isDefault() { return b("default"); }
    public String getButtonId() { return s("buttonId"); }
    public String getLabel() { return s("label"); }
    public String getDetailLabel() { return s("detailLabel"); }
}
