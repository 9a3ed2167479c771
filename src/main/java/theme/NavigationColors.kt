package theme

import androidx.annotation.ColorRes
import nl.briberel.components.R

/** The colours of the bottom navigation's items: the selected one, and the others. */
object NavigationColors {
    @ColorRes
    fun active() = R.color.theme_primary

    @ColorRes
    fun inactive() = R.color.theme_primary_on_disabled
}
