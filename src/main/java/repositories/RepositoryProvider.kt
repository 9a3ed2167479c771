package repositories

import em.SessionManager
import nl.briberel.network.dtos.auth.profile.Profile

/** Where the screens' view models get the session's data. */
class RepositoryProvider private constructor() {
    companion object {
        @JvmField
        val instance = RepositoryProvider()
    }

    fun profile(): Profile? = SessionManager.getInstance().profile
}
