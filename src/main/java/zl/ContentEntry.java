package zl;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of the CMS: its fields as the CMS sends them. The lookups find an entry by its id; each
 * subclass reads its own fields by name. A field the entry lacks throws, so a module whose content
 * is incomplete fails to build instead of showing empty texts.
 */
public class ContentEntry {
    private final JSONObject fields;

    public ContentEntry(JSONObject fields) {
        this.fields = fields;
    }

    public String getId() {
        return s("id");
    }

    protected String s(String name) {
        if (!fields.has(name)) {
            throw new IllegalStateException("CMS entry " + fields.optString("id") + " has no " + name);
        }
        return fields.optString(name);
    }

    protected int i(String name) {
        return Integer.parseInt(s(name));
    }

    protected long l(String name) {
        return Long.parseLong(s(name));
    }

    protected boolean b(String name) {
        return Boolean.parseBoolean(s(name));
    }

    /** A colour as "#RRGGBB" or "#AARRGGBB". */
    protected int c(String name) {
        return Color.parseColor(s(name));
    }

    protected List<String> list(String name) {
        s(name);
        JSONArray array = fields.optJSONArray(name);
        List<String> values = new ArrayList<>();
        for (int index = 0; array != null && index < array.length(); index++) {
            values.add(array.optString(index));
        }
        return values;
    }
}
