/*
 * Holds the kids detail screen's labels, movie limit and timer as one Room row in
 * kids_detail_resources. fromMap builds that row from the first entry under the kids key.
 */
package nl.briberel.data.database.resources.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import zl.ContentEntry
import zl.KidsStyle

@Keep
@Entity(tableName = "kids_detail_resources")
data class KidsDetailResourcesLocalModel(
    @PrimaryKey
    val id: Long,
    val moreEpisodesLabel: String,
    val moreMoviesLabel: String,
    val moviesMaxAmount: Int,
    val timer: Int
) {
    companion object {
        const val HALONAME = "KidsDetailsModule"

        /**
         * Throws if the kids key is missing, its list is empty or the first entry is not a
         * KidsStyle. The id is always zero.
         */
        fun fromMap(map: Map<String, List<ContentEntry>>): KidsDetailResourcesLocalModel {
            val kidsResources = map["kids"]!!.first() as KidsStyle
            return KidsDetailResourcesLocalModel(
                id = 0,
                moreEpisodesLabel = kidsResources.moreEpisodesLabel,
                moreMoviesLabel = kidsResources.moreMoviesLabel,
                moviesMaxAmount = kidsResources.moviesMaxAmount,
                timer = kidsResources.timer,
            )
        }
    }
}
