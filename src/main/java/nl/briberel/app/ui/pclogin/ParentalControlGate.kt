package nl.briberel.app.ui.pclogin

import android.widget.Toast
import common.CoreApplication
import nl.briberel.data.resources.ThemeResources

/** Lets through what parental control allows: restricted content stays locked, and says so. */
class ParentalControlGate private constructor() {
    fun checkAccess(restricted: Boolean, granted: Runnable) {
        if (!restricted) return granted.run()
        Toast.makeText(CoreApplication.getAppContext(), ThemeResources.lockedContent().title(), Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val instance = ParentalControlGate()

        fun getInstance() = instance
    }
}
