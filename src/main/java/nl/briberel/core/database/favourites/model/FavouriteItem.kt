package nl.briberel.core.database.favourites.model

import androidx.annotation.Keep

/**
 * Kept through code shrinking so names survive; id defaults to 1 when omitted.
 */
@Keep
data class FavouriteItem(
    val id: Int = 1,
)
