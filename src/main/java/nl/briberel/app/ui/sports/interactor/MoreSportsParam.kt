/*
 * Holds a request URL plus an optional filter and date range.
 */
package nl.briberel.app.ui.sports.interactor

import androidx.annotation.Keep

@Keep
data class MoreSportsParam(
    val url: String,
    var filter: String? = null,
    var startDate: Long? = null,
    var endDate: Long? = null
)
