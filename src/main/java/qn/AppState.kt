package qn

import wn.Prefs

/** Checks of the start that a setting can turn off (both on unless set). */
object AppState {
    @JvmStatic
    fun isPlayServicesCheckDisabled() = Prefs.getInstance().getBoolean("play_services_check_disabled", false)

    @JvmStatic
    fun isUpdateDialogDisabled() = Prefs.getInstance().getBoolean("update_dialog_disabled", false)
}
