package zl;

import java.util.List;
import org.json.JSONObject;

/** A genre or package filter entry ("genre", "package", "sportsGenre"). */
public class GenreFilter extends ContentEntry {
    public GenreFilter(JSONObject fields) {
        super(fields);
    }

    public String getDisplayName() { return s("displayName"); }
    public String getGaTag() { return s("gaTag"); }
    public List<String> getIdList() { return list("ids"); }
}
