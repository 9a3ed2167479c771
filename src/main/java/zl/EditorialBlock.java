/*
 * Wraps an editorial block entry. Its getters read strings, a position parsed with
 * Integer.parseInt and the genre list.
 */
package zl;

import java.util.List;
import org.json.JSONObject;

/** An "editorialBlock" entry: an editorial block of the movies and sports screens. */
public class EditorialBlock extends ContentEntry {
    public EditorialBlock(JSONObject fields) {
        super(fields);
    }

    public String getAlignment() { return s("alignment"); }
    public String getContentEndpath() { return s("contentEndpath"); }
    public String getContentType() { return s("contentType"); }
    public String getDescription() { return s("description"); }
    public String getPhoneImage() { return s("phoneImage"); }
    public String getTabletImage() { return s("tabletImage"); }
    public String getTitle() { return s("title"); }
    public int getPosition() { return i("position"); }
    /**
     * list first checks that genre exists, then copies each array item as a string; a genre that
     * is not a JSON array gives an empty list, not an error.
     */
    public List<String> getGenre() { return list("genre"); }
}
