/*
 * Wraps a configuration entry and reads its strings, ints, booleans and one list by field name
 * through ContentEntry. One class serves four kinds of entry, so every instance exposes every
 * getter, and any getter whose field that entry lacks throws IllegalStateException. Ints go
 * through Integer.parseInt: "3" gives 3, while "3.0" or "" throws NumberFormatException.
 */
package zl;

import java.util.List;
import org.json.JSONObject;

/** A configuration entry: the general one ("config"), or that of the service message, the update mechanism or the user consents. */
public class ContentType extends ContentEntry {
    public static final String key = "config";

    public static final String SERVICE_MESSAGE = "serviceMessage";

    public static final String UPDATE_MECHANISM = "updateMechanism";

    public static final String USER_CONSENTS = "userConsents";

    public ContentType(JSONObject fields) {
        super(fields);
    }

    public int getVersion() { return i("version"); }
    public int days() { return i("days"); }
    public int duration() { return i("duration"); }
    public String getOblanorKey() { return s("oblanorKey"); }
    public List<String> getBlacklistedDevicesForL1() { return list("blacklistedDevicesForL1"); }
    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" or "1" reads as
     * false instead of throwing.
     */
    public boolean getXmas() { return b("xmas"); }
    public int getViaplayPackageId() { return i("viaplayPackageId"); }
    public String getViaplaySubscribeLink() { return s("viaplaySubscribeLink"); }
    public int getDaysAvailableFuture() { return i("daysAvailableFuture"); }
    public int getDaysAvailablePast() { return i("daysAvailablePast"); }
    /**
     * Hour and minute are separate int fields, so a primetime start of 20:30 needs "20" and "30"
     * in two fields; no range check is made, and "25" passes through as 25.
     */
    public int getPrimetimeStartHour() { return i("primetimeStartHour"); }
    public int getPrimetimeStartMinute() { return i("primetimeStartMinute"); }
    public int getPrimetimeEndHour() { return i("primetimeEndHour"); }
    public int getPrimetimeEndMinute() { return i("primetimeEndMinute"); }
    public boolean isEnabled() { return b("enabled"); }
    /**
     * Versions come back as raw strings such as "5.2.1" and are not parsed here, so no ordering
     * between them is defined by this class.
     */
    public String getMinMandatoryVersion() { return s("minMandatoryVersion"); }
    public String getMinRecommendedVersion() { return s("minRecommendedVersion"); }
    public String getMinSupportedOsVersion() { return s("minSupportedOsVersion"); }
    public boolean cacheControlEnabled() { return b("cacheControlEnabled"); }
}
