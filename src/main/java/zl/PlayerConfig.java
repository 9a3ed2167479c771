/*
 * Wraps a JSON object of player settings; each getter passes one fixed key to an inherited helper
 * and returns its result.
 */
package zl;

import java.util.List;
import org.json.JSONObject;

/** The "playerConfig" entry: the player's settings. */
public class PlayerConfig extends ContentEntry {
    /**
     * This class reads nothing itself here; keys are passed only by the getters below, whenever
     * they are called.
     */
    public PlayerConfig(JSONObject fields) {
        super(fields);
    }

    public String getAgamaUrl() { return s("agamaUrl"); }
    public List<String> getCountryCodes() { return list("countryCodes"); }
}
