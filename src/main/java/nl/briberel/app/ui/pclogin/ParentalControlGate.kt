package nl.briberel.app.ui.pclogin

import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import em.SessionManager
import nl.briberel.app.base.BaseApplication
import nl.briberel.data.resources.ThemeResources

/**
 * Parental control before content plays. With parental control on in the user's profile, content
 * rated above the user's level (userPcLevelVod) is locked: it plays only once the parental control
 * PIN is entered on the screen in front. Otherwise it plays at once.
 */
class ParentalControlGate private constructor() {
    companion object {
        private val gate = ParentalControlGate()

        fun instance() = gate
    }

    /** Runs [allowed] when content of this age rating may play. */
    fun check(ageRating: Int, allowed: () -> Unit) {
        val profile = SessionManager.getInstance().profile?.profileData
        if (profile == null || !profile.isUserParentalControl() || ageRating <= (profile.userPcLevelVod?.toIntOrNull() ?: 0)) {
            allowed()
            return
        }
        val screen = BaseApplication.instance.currentScreen ?: return
        val pin = EditText(screen).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
        AlertDialog.Builder(screen)
            .setTitle(ThemeResources.lockedContent().unlockTitle())
            .setMessage(ThemeResources.lockedContent().unlockDescription())
            .setView(pin)
            .setPositiveButton(ThemeResources.commonTexts().okLabel()) { _, _ ->
                if (pin.text.toString() == profile.storedParentalControlPin) allowed()
            }
            .setNegativeButton(ThemeResources.commonTexts().cancelLabel(), null)
            .show()
    }
}
