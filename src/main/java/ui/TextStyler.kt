package ui

import android.graphics.Typeface
import android.widget.TextView

/** The kids screens' text style: bold. */
fun TextView.applyTextStyle() = setTypeface(typeface, Typeface.BOLD)

object TextStyler {
    fun applyStyle(view: TextView) = view.applyTextStyle()
}
