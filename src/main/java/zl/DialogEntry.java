/*
 * Wraps a dialog entry. Its title and texts are strings shown as they are, while the button fields
 * hold ids that point to button entries, not the button texts. Each getter throws
 * IllegalStateException if the entry lacks its field.
 */
package zl;

import org.json.JSONObject;

/** A "dialog" entry: title, texts and the ids of its buttons. */
public class DialogEntry extends ContentEntry {
    public DialogEntry(JSONObject fields) {
        super(fields);
    }

    public String getTitle() { return s("title"); }
    public String getMessage() { return s("message"); }
    public String description() { return s("description"); }
    public String subtitle() { return s("subtitle"); }
    public String imageUrl() { return s("imageUrl"); }
    public String url() { return s("url"); }
    /**
     * Three pairs of button id fields exist: first and second, button and secondary, cancel and
     * confirm. Since nothing is read until a getter is called, an entry need carry only the pairs
     * asked of it.
     */
    public String firstButtonId() { return s("firstButtonId"); }
    public String secondButtonId() { return s("secondButtonId"); }
    public String getButtonId() { return s("buttonId"); }
    public String getSecondaryButtonId() { return s("secondaryButtonId"); }
    public String getPlayStoreUrl() { return s("playStoreUrl"); }
    public String getSecondaryLink() { return s("secondaryLink"); }
    public String getButtonName() { return s("buttonName"); }
    public String cancelButtonId() { return s("cancelButtonId"); }
    public String confirmButtonId() { return s("confirmButtonId"); }
    public String hintText() { return s("hintText"); }
    public String okText() { return s("okText"); }
    public String cancelText() { return s("cancelText"); }
}
