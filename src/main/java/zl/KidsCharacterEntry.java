/*
 * Wraps a kids character entry. The two content ids are parsed as longs with Long.parseLong, the
 * order as an int, and the subtype and image URL are returned as strings.
 */
package zl;

import org.json.JSONObject;

/** A "kidsCharacter" entry: a character of the kids mode. */
public class KidsCharacterEntry extends ContentEntry {
    public KidsCharacterEntry(JSONObject fields) {
        super(fields);
    }

    public long getContentIdKids() { return l("contentIdKids"); }
    public long getContentIdPlus() { return l("contentIdPlus"); }
    public String getContentSubtype() { return s("contentSubtype"); }
    public String getImageURL() { return s("imageURL"); }
    public int getOrder() { return i("order"); }
}
