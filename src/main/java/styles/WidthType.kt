package styles

import androidx.annotation.DimenRes
import nl.briberel.components.R

/** A button's size, which sets its icon's size. */
enum class WidthType(@DimenRes val iconSize: Int) {
    SMALL(R.dimen.buttonIconSmall),
    MEDIUM(R.dimen.buttonIconMedium),
    LARGE(R.dimen.buttonIconLarge);

    companion object {
        /** The buttonSize attribute's value: 0 small, 1 medium, 2 large. */
        fun fromValue(value: Int) = values().getOrElse(value) { MEDIUM }
    }
}
