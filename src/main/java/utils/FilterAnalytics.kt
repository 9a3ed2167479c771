package utils

import filters.ContentType

object FilterAnalytics {
    /** The value that the analytics event of picking this filter carries. */
    @JvmStatic
    fun eventValue(contentType: ContentType): String? = contentType.name.lowercase()
}
