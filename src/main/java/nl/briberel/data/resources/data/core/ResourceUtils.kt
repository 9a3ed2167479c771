package nl.briberel.data.resources.data.core

import nl.briberel.data.database.resources.models.core.ErrorResourcesLocalModel

object ResourceUtils {
    /** The CMS errors stored under the given codes, in the order of the codes. */
    @JvmStatic
    fun findErrors(codes: Array<String>, errors: List<ErrorResourcesLocalModel>): List<ErrorResourcesLocalModel> =
        codes.flatMap { code -> errors.filter { it.code == code } }
}
