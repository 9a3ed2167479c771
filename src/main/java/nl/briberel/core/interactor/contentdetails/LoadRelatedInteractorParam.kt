/*
 * Identifies content whose related items are loaded; string defaults hold comma-separated filter
 * values callers may override.
 */
package nl.briberel.core.interactor.contentdetails

import androidx.annotation.Keep

@Keep
data class LoadRelatedInteractorParam(
    val contentId: Long,
    val contentSubtype: String = "SERIES,VOD",
    val contentType: String = "GROUP_OF_BUNDLES,VOD",
    val dFilter: String = "subscription",
    val filterQuality: String = "hd"
)
