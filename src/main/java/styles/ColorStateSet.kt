package styles

import androidx.annotation.ColorRes

/** The colour resources of one part of a control: normal, pressed and disabled. */
open class ColorStateSet(@ColorRes var normal: Int, @ColorRes var pressed: Int, @ColorRes var disabled: Int) {
    @ColorRes
    fun colorFor(isPressed: Boolean, isEnabled: Boolean): Int = when {
        !isEnabled -> disabled
        isPressed -> pressed
        else -> normal
    }

    /** The colour while neither pressed nor disabled. */
    fun setColor(@ColorRes normal: Int) {
        this.normal = normal
    }
}

/** A background's fill colours with the colours of its border. */
class BackgroundColorSet(normal: Int, pressed: Int, disabled: Int, private val border: ColorStateSet) :
    ColorStateSet(normal, pressed, disabled) {
    @ColorRes
    fun borderColorFor(isPressed: Boolean, isEnabled: Boolean) = border.colorFor(isPressed, isEnabled)
}
