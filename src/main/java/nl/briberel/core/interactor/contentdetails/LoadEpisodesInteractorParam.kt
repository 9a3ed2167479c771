/*
 * Names a series whose episodes to load, with bounds defaulting to 0 and 99.
 */
package nl.briberel.core.interactor.contentdetails

import androidx.annotation.Keep

@Keep
data class LoadEpisodesInteractorParam(
    val seriesId: Long,
    val from: Int = 0,
    val to: Int = 99
)
