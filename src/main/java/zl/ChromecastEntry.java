/*
 * Wraps the CMS entry that holds the casting texts. Each getter reads one string field through s,
 * so a missing field throws IllegalStateException only when that getter is called.
 */
package zl;

import org.json.JSONObject;

/** The "chromecast" entry: texts of casting. */
public class ChromecastEntry extends ContentEntry {
    public ChromecastEntry(JSONObject fields) {
        super(fields);
    }

    public String getCastingTo() { return s("castingTo"); }
    public String getConnectedWith() { return s("connectedWith"); }
    public String getDeviceSelectionTitle() { return s("deviceSelectionTitle"); }
    public String getDisconnectDescription() { return s("disconnectDescription"); }
    public String getReadyToCast() { return s("readyToCast"); }
}
