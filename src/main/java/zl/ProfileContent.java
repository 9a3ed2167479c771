/*
 * Gives the texts of the profile screens from one JSON object. The constructor hands the fields to
 * ContentEntry, and each accessor passes one fixed key, spelled exactly as the method's name, to
 * the inherited s and returns its String. The accessors keep no state of their own, so they can be
 * called in any order and any number of times after construction. To add a text, add an accessor
 * whose key matches the JSON field's name.
 */
package zl;

import org.json.JSONObject;

/** The "profile" entry: texts of the profile screens. */
public class ProfileContent extends ContentEntry {
    /**
     * The fields go straight to the superclass; no key is passed until an accessor runs.
     */
    public ProfileContent(JSONObject fields) {
        super(fields);
    }

    /**
     * Image and icon keys such as this one, contactGraphic and renameDeviceIcon are typed as
     * String like the plain texts.
     */
    public String headerImage() { return s("headerImage"); }
    public String activeDeviceText() { return s("activeDeviceText"); }
    /**
     * The delete-device keys come as an alert, a dialog title and separate success and error
     * messages, so each outcome shown has its own text.
     */
    public String deleteDeviceAlertText() { return s("deleteDeviceAlertText"); }
    public String deleteDeviceDialogTitle() { return s("deleteDeviceDialogTitle"); }
    public String deleteDeviceErrorMessage() { return s("deleteDeviceErrorMessage"); }
    public String deleteDeviceSuccessMessage() { return s("deleteDeviceSuccessMessage"); }
    public String deviceActivationDateField() { return s("deviceActivationDateField"); }
    public String enableRecommendationsMoreInfoDescription() { return s("enableRecommendationsMoreInfoDescription"); }
    public String enableTargetedAdsMoreInfoDescription() { return s("enableTargetedAdsMoreInfoDescription"); }
    public String noDeviceName() { return s("noDeviceName"); }
    public String recommendationsDescription() { return s("recommendationsDescription"); }
    public String recommendationsSwitchOffDescription() { return s("recommendationsSwitchOffDescription"); }
    public String recommendationsSwitchOffTitle() { return s("recommendationsSwitchOffTitle"); }
    public String recommendationsTitle() { return s("recommendationsTitle"); }
    /**
     * Rename-device keys follow the same pattern as delete: a title and description, then one
     * message per outcome.
     */
    public String renameDeviceDescription() { return s("renameDeviceDescription"); }
    public String renameDeviceErrorMessage() { return s("renameDeviceErrorMessage"); }
    public String renameDeviceIcon() { return s("renameDeviceIcon"); }
    public String renameDeviceSuccessMessage() { return s("renameDeviceSuccessMessage"); }
    public String renameDeviceTitle() { return s("renameDeviceTitle"); }
    /**
     * The sko keys come in disable and enable pairs of title and description, with skoMoreInfoUrl
     * as their link.
     */
    public String skoDisableDescription() { return s("skoDisableDescription"); }
    public String skoDisableTitle() { return s("skoDisableTitle"); }
    public String skoEnableDescription() { return s("skoEnableDescription"); }
    public String skoEnableTitle() { return s("skoEnableTitle"); }
    public String skoMoreInfoUrl() { return s("skoMoreInfoUrl"); }
    public String targetedAdsDescription() { return s("targetedAdsDescription"); }
    public String targetedAdsTitle() { return s("targetedAdsTitle"); }
    public String feedbackLabel() { return s("feedbackLabel"); }
    public String logoutLabel() { return s("logoutLabel"); }
    public String myProfileLabel() { return s("myProfileLabel"); }
    public String streamQualityOptionTitle() { return s("streamQualityOptionTitle"); }
    public String aboutOptionVersion() { return s("aboutOptionVersion"); }
    public String contactGraphic() { return s("contactGraphic"); }
    public String contactUsLink() { return s("contactUsLink"); }
    /**
     * Shared failure text for a changed setting, kept apart from the per-device messages above.
     */
    public String changeSettingFailMessage() { return s("changeSettingFailMessage"); }
}
