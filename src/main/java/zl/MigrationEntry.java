/*
 * Wraps the migration entry: flags parsed with Boolean.parseBoolean, a long package id, the list
 * of retailer ids, and the welcome texts and store link as strings.
 */
package zl;

import java.util.List;
import org.json.JSONObject;

/** The "migration" entry: the move of users to the other app. */
public class MigrationEntry extends ContentEntry {
    public MigrationEntry(JSONObject fields) {
        super(fields);
    }

    public String getBrand() { return s("brand"); }
    /**
     * enabled, migrationEnabled and migrationForced are three independent flags; any value but
     * "true" in some letter case reads as false.
     */
    public boolean isEnabled() { return b("enabled"); }
    public boolean getMigrationEnabled() { return b("migrationEnabled"); }
    public boolean getMigrationForced() { return b("migrationForced"); }
    public long getPackageId() { return l("packageId"); }
    public String getPlayStoreUrl() { return s("playStoreUrl"); }
    public List<String> getRetailerIds() { return list("retailerIds"); }
    public String getWelcomeMessage() { return s("welcomeMessage"); }
    public String getWelcomeTitle() { return s("welcomeTitle"); }
}
