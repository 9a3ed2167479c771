/*
 * Colours a whole text with one colour resource and each occurrence of a separator with another,
 * both resolved in the given context.
 */
package utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object TextFormatter {
    /** The text in [textColor], each [separator] in it in [separatorColor]. */
    fun formatWithSeparator(@ColorRes textColor: Int, @ColorRes separatorColor: Int, separator: String, text: String, context: Context): CharSequence {
        val spannable = SpannableString(text)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, textColor)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        var index = text.indexOf(separator)
        // An empty separator would match at 0 forever; this check leaves only the text colour.
        while (separator.isNotEmpty() && index >= 0) {
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, separatorColor)), index, index + separator.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Resuming after each match keeps matches apart: "--" in "a---b" colours only indices
            // 1 and 2.
            index = text.indexOf(separator, index + separator.length)
        }
        return spannable
    }
}
