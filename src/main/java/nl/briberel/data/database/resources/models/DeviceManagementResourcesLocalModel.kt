/*
 * Defines a Room table row holding the text, icon and colors for device management, filled by the
 * companion's fromContentful from content entries. That method takes the first profile and
 * generalStyle entries, the "deviceManagement" setting group and the "delete" and "save" buttons,
 * then copies their values into the constructor. Most strings come from the profile entry, while
 * the button labels come from the buttons. The isActive flag only decides which style color fills
 * activeDeviceColor.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ButtonEntry
import zl.ContentEntry
import zl.GeneralStyle
import zl.ProfileContent
import zl.SettingGroupContent
import nl.briberel.contentful.ContentLookup

@Keep
@Entity(tableName = "device_management_resources")
data class DeviceManagementResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val deviceActivationDateField: String,
    val deviceManagementField: String,
    val deviceManagementDescriptionField: String,
    val noDeviceName: String,
    val renameDeviceConfirmation: String,
    val renameDeviceDescription: String,
    val renameDeviceErrorMessage: String,
    val renameDeviceIcon: String,
    val renameDeviceSuccessMessage: String,
    val renameDeviceTitle: String,
    val deleteDeviceDialogTitle: String,
    val deleteDeviceAlertText: String,
    val deleteDevicePositiveButton: String,
    val deleteDeviceErrorMessage: String,
    val deleteDeviceSuccessMessage: String,
    val activeDeviceText: String,
    val activeDeviceColor: Int,
    val activeDeviceLabelColor: Int,
) {
    companion object {
        const val HALONAME = "DeviceManagementModule"

        // Builds the model from content entries grouped by their content type.
        fun fromContentful(contentLookup: Map<String, List<ContentEntry>>, isActive: Boolean): DeviceManagementResourcesLocalModel {
            // The `!!`, `first()` and cast each throw if the "profile" key is absent, its list is
            // empty, or the first entry is not a ProfileContent. The same holds for generalStyle,
            // so the input map must already hold entries of these types.
            val profile = contentLookup["profile"]!!.first() as ProfileContent
            val generalStyle = contentLookup["generalStyle"]!!.first() as GeneralStyle
            val buttonEntries = contentLookup["button"]!!
            // The setting group is looked up by its "deviceManagement" identifier. "settingGroup"
            // must be present in the map, or `!!` throws before the search runs.
            val settingGroup: SettingGroupContent = ContentLookup.findSettingGroup(
                contentLookup["settingGroup"]!!,
                "deviceManagement"
            )
            // Both buttons come from the same "button" list. The save label becomes
            // renameDeviceConfirmation, and the delete label becomes deleteDevicePositiveButton.
            val deleteButton: ButtonEntry = ContentLookup.findButton(buttonEntries, "delete")
            val saveButton: ButtonEntry = ContentLookup.findButton(buttonEntries, "save")

            // id is fixed at 0L, so every model built here shares one primary key. isActive true
            // takes activeColor and false takes inactiveDeviceColor, while activeDeviceLabelColor
            // ignores the flag.
            return DeviceManagementResourcesLocalModel(
                id = 0L,
                deviceActivationDateField = profile.deviceActivationDateField(),
                deviceManagementField = settingGroup.deviceManagementField(),
                deviceManagementDescriptionField = settingGroup.deviceManagementDescriptionField(),
                noDeviceName = profile.noDeviceName(),
                renameDeviceConfirmation = saveButton.text,
                renameDeviceDescription = profile.renameDeviceDescription(),
                renameDeviceErrorMessage = profile.renameDeviceErrorMessage(),
                renameDeviceIcon = profile.renameDeviceIcon(),
                renameDeviceSuccessMessage = profile.renameDeviceSuccessMessage(),
                renameDeviceTitle = profile.renameDeviceTitle(),
                deleteDeviceDialogTitle = profile.deleteDeviceDialogTitle(),
                deleteDeviceAlertText = profile.deleteDeviceAlertText(),
                deleteDevicePositiveButton = deleteButton.text,
                deleteDeviceErrorMessage = profile.deleteDeviceErrorMessage(),
                deleteDeviceSuccessMessage = profile.deleteDeviceSuccessMessage(),
                activeDeviceText = profile.activeDeviceText(),
                activeDeviceColor = if (isActive) generalStyle.activeColor() else generalStyle.inactiveDeviceColor(),
                activeDeviceLabelColor = generalStyle.activeDeviceLabelColor()
            )
        }
    }
}
