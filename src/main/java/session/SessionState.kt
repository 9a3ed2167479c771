package session

import em.SessionManager

/** Whether a user session is open (or stored, to be opened again at the start). */
class SessionState private constructor() {
    companion object {
        private val instance = SessionState()

        @JvmStatic
        fun getInstance() = instance
    }

    fun isActive(): Boolean = SessionManager.getInstance().session != null
}
