package nl.briberel.data.database.resources.models.core

import androidx.annotation.Keep

/**
 * Not a data class, so two instances with equal fields compare unequal.
 */
@Keep
class InvalidResourcesLocalModel(
    val id: Long,
    val reason: String
)
