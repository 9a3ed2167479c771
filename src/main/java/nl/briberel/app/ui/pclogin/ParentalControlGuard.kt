package nl.briberel.app.ui.pclogin

import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import em.SessionManager
import nl.briberel.app.base.BaseApplication
import nl.briberel.data.resources.ThemeResources

/**
 * The parental control PIN check: content rated above the account's level, while the account has
 * parental control on, plays only after the account's PIN is entered on the screen in front.
 */
class ParentalControlGuard private constructor() {
    companion object {
        private val instance = ParentalControlGuard()

        @JvmStatic
        fun getInstance() = instance
    }

    fun runAfterPinCheck(rating: Int, action: () -> Unit) {
        val profile = SessionManager.getInstance().profile?.profileData
        val level = profile?.userPcLevelVod?.toIntOrNull()
        if (profile == null || !profile.isUserParentalControl() || level == null || rating <= level) return action()
        val screen = BaseApplication.instance.currentScreen ?: return
        val pin = EditText(screen).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
        AlertDialog.Builder(screen)
            .setTitle(ThemeResources.lockedContent().title())
            .setView(pin)
            .setPositiveButton(ThemeResources.commonTexts().okLabel()) { _, _ ->
                if (pin.text.toString() == profile.storedParentalControlPin) action()
            }
            .show()
    }
}
