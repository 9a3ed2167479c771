package on

import nl.briberel.app.ui.pclogin.ParentalControlGate
import rp.BaseContentModel

object ContentUtils {
    /** True when the content is rated above what parental control lets the user see. */
    @JvmStatic
    fun requiresParentalControl(content: BaseContentModel): Boolean = ParentalControlGate.isRestricted(ContentRatings.ageRatingOf(content))

    /** Parental control keeps the content from the user: its picture and title don't show, and it plays only with the PIN. */
    @JvmStatic
    fun isLocked(content: BaseContentModel) = ParentalControlGate.isRestricted(ContentRatings.ageRatingOf(content))
}
