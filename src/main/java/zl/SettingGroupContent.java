package zl;

import org.json.JSONObject;

/** A "settingGroup" entry: a group of settings of the profile screen. */
public class SettingGroupContent extends ContentEntry {
    public SettingGroupContent(JSONObject fields) {
        super(fields);
    }

    public String title() { return s("title"); }
    public String description() { return s("description"); }
    public String label() { return s("label"); }
    public String deviceManagementField() { return s("deviceManagementField"); }
    public String deviceManagementDescriptionField() { return s("deviceManagementDescriptionField"); }
}
