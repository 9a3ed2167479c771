/*
 * Gives each of three button looks the colour resources for its background, border, icon and text.
 * Each colour set picks its normal, pressed or disabled resource from the button's state.
 * fromValue maps an attribute integer to a look by the constants' order.
 */
package styles

import nl.briberel.components.R

/** A button's look: its background (with border), icon and text colours by state. */
enum class StyleType(val backgroundColors: BackgroundColorSet, val iconColors: ColorStateSet, val textColors: ColorStateSet) {
    /**
     * The border uses the same colours as the fill, and the icon and text keep the same colour
     * when pressed.
     */
    PRIMARY(
        BackgroundColorSet(R.color.theme_primary, R.color.theme_primary_off, R.color.theme_primary_off_disabled,
            ColorStateSet(R.color.theme_primary, R.color.theme_primary_off, R.color.theme_primary_off_disabled)),
        ColorStateSet(R.color.theme_primary_on, R.color.theme_primary_on, R.color.theme_primary_on_disabled),
        ColorStateSet(R.color.theme_primary_on, R.color.theme_primary_on, R.color.theme_primary_on_disabled),
    ),
    /**
     * The fill is transparent except while pressed, and the border has the secondary colour.
     */
    SECONDARY(
        BackgroundColorSet(android.R.color.transparent, R.color.theme_primary_off, android.R.color.transparent,
            ColorStateSet(R.color.theme_secondary, R.color.theme_primary_off, R.color.theme_primary_off_disabled)),
        ColorStateSet(R.color.theme_secondary, R.color.theme_primary_on, R.color.theme_primary_on_disabled),
        ColorStateSet(R.color.theme_secondary, R.color.theme_primary_on, R.color.theme_primary_on_disabled),
    ),
    /** An icon-only control; it takes no text. */
    CONTROL(
        BackgroundColorSet(android.R.color.transparent, R.color.theme_primary_off, android.R.color.transparent,
            ColorStateSet(android.R.color.transparent, android.R.color.transparent, android.R.color.transparent)),
        ColorStateSet(R.color.theme_secondary, R.color.theme_primary, R.color.theme_primary_on_disabled),
        ColorStateSet(R.color.theme_secondary, R.color.theme_primary, R.color.theme_primary_on_disabled),
    );

    /**
     * Reordering the constants changes which attribute value picks which look. Any value below 0
     * or above 2, such as 5, gives PRIMARY.
     */
    companion object {
        /** The buttonStyle attribute's value: 0 primary, 1 secondary, 2 control. */
        fun fromValue(value: Int) = values().getOrElse(value) { PRIMARY }
    }
}
