package zl;

import org.json.JSONObject;

/** A "packageUpsell" entry: a package offered to the user. */
public class PackageUpsellEntry extends ContentEntry {
    public PackageUpsellEntry(JSONObject fields) {
        super(fields);
    }

    public String getDescription() { return s("description"); }
    public String getPackageId() { return s("packageId"); }
    public String getPackageName() { return s("packageName"); }
}
