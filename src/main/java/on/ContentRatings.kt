package on

import rp.BaseContentModel

object ContentRatings {
    /** The age a content is rated for: the highest of its parental control level and its numeric ratings; 0 for none. */
    fun ageRatingOf(content: BaseContentModel?): Int =
        content?.let { (it.pcRatings.mapNotNull(String::toIntOrNull) + it.pcLevel).max() } ?: 0
}
