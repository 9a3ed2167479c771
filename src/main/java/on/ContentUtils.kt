package on

import nl.briberel.app.ui.pclogin.ParentalControlGate
import rp.BaseContentModel

object ContentUtils {
    /** Parental control keeps the content from the user: its picture and title don't show, and it plays only with the PIN. */
    @JvmStatic
    fun isLocked(content: BaseContentModel) = ParentalControlGate.isRestricted(ContentRatings.ageRatingOf(content))
}
