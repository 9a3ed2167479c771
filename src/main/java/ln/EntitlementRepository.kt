package ln

import em.SessionManager
import gp.Entitlements

/** What the session's account may watch beyond its packages: catch-up TV and recordings. */
class EntitlementRepository(private val sessionManager: SessionManager) {
    fun entitlements(): Entitlements {
        val profile = sessionManager.profile?.profileData
        return Entitlements(profile?.hasCatchUp() == true, profile?.hasRecordings() == true)
    }
}
