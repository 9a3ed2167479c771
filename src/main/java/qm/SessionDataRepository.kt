package qm

import em.SessionManager

/** The open session's user, whose data (bookmarks, entitlements) the backend's answers hold. */
object SessionDataRepository {
    fun userId(): String = SessionManager.getInstance().profile?.profileData?.userId.orEmpty()
}
