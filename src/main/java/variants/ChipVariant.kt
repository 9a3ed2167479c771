package variants

import androidx.annotation.ColorRes
import components.R

/** A chip's kind, by the value of its variant attribute, and its background colour. */
enum class ChipVariant(val value: Int, @ColorRes val colorRes: Int) {
    FILTER(0, R.color.unselected_fill), DEFAULT(1, R.color.theme_primary), INPUT(2, R.color.selected);

    companion object {
        /** An unknown value is a default chip. */
        fun fromValue(value: Int) = values().find { it.value == value } ?: DEFAULT
    }
}
