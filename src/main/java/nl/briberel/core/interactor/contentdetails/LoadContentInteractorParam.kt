/*
 * Identifies one content item to load by its numeric id and type string.
 */
package nl.briberel.core.interactor.contentdetails

import androidx.annotation.Keep

@Keep
data class LoadContentInteractorParam(
    val contentId: Long,
    val contentType: String
)
