/*
 * Wraps the parental control texts. Each of the four getters reads one string through s, and the
 * unlock description has a specific and a generic field that are read independently.
 */
package zl;

import org.json.JSONObject;

/** The "parentalControl" entry: texts of the parental control. */
public class ParentalControlEntry extends ContentEntry {
    public ParentalControlEntry(JSONObject fields) {
        super(fields);
    }

    public String getBlockedItemTitle() { return s("blockedItemTitle"); }
    public String getUnlockParentalControlDescription() { return s("unlockParentalControlDescription"); }
    public String getUnlockParentalControlGenericDescription() { return s("unlockParentalControlGenericDescription"); }
    public String getUnlockParentalControlTitle() { return s("unlockParentalControlTitle"); }
}
