package nl.briberel.app.ui.pclogin

import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import com.briberel.epg.R
import em.SessionManager
import nl.briberel.app.base.BaseApplication
import nl.briberel.data.resources.ThemeResources

/**
 * Parental control before content plays. Restricted content plays only once the parental control
 * PIN is entered on the screen in front; a wrong PIN or a cancel denies it. Content is restricted
 * when parental control is on in the user's profile and it is rated above the user's level
 * (userPcLevelVod).
 */
class ParentalControlGate private constructor() {
    companion object {
        private val gate = ParentalControlGate()

        @JvmStatic
        fun getInstance() = gate

        @JvmStatic
        fun isRestricted(ageRating: Int): Boolean {
            val profile = SessionManager.getInstance().profile?.profileData ?: return false
            return profile.isUserParentalControl() && ageRating > (profile.userPcLevelVod?.toIntOrNull() ?: 0)
        }
    }

    /** Runs [allowed] at once when the content is not restricted, else once the PIN is right. */
    @JvmOverloads
    fun checkAccess(restricted: Boolean, allowed: Runnable, denied: Runnable? = null) {
        val profile = SessionManager.getInstance().profile?.profileData
        if (!restricted || profile == null) return allowed.run()
        val screen = BaseApplication.instance.currentScreen ?: return
        val pin = EditText(screen).apply {
            id = R.id.parental_control_pin
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        AlertDialog.Builder(screen)
            .setTitle(ThemeResources.lockedContent().unlockTitle())
            .setMessage(ThemeResources.lockedContent().unlockDescription())
            .setView(pin)
            .setPositiveButton(ThemeResources.commonTexts().okLabel()) { _, _ ->
                if (pin.text.toString() == profile.storedParentalControlPin) allowed.run() else denied?.run()
            }
            .setNegativeButton(ThemeResources.commonTexts().cancelLabel()) { _, _ -> denied?.run() }
            .setOnCancelListener { denied?.run() }
            .show()
    }
}
