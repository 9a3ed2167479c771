package util

import em.SessionManager
import rp.BaseContentModel

object ProgramUtils {
    /** True when the profile has parental control switched on. */
    @JvmStatic
    fun isParentalControlEnabled() = SessionManager.getInstance().profile?.profileData?.userParentalControl == "Y"

    /** True when the program's age rating is above the profile's level for the guide. */
    @JvmStatic
    fun isRestricted(program: BaseContentModel): Boolean {
        val level = SessionManager.getInstance().profile?.profileData?.userPCLevelEpg?.toIntOrNull() ?: return false
        return program.pcLevel > level
    }
}
