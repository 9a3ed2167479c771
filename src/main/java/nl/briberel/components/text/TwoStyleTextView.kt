/*
 * A text view that sets the regular font on the whole text and the bold font on chosen substrings.
 */
package nl.briberel.components.text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import components.R
import androidx.core.content.res.ResourcesCompat
import spans.FontSpan

class TwoStyleTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun regularSpan() = FontSpan(ResourcesCompat.getFont(context, R.font.regular))

    fun boldSpan() = FontSpan(
        ResourcesCompat.getFont(context, R.font.bold))

    /**
     * Only the first match of each bold string is made bold, and strings not found are skipped.
     * For example, with "Pay 5 now" and "5", indexOf gives 4, so the span covers 4 to 5. Each span
     * gets a new FontSpan object.
     */
    fun setTextWithBold(text: String, vararg bold: String) {
        val spannableString = SpannableStringBuilder(text)
        spannableString.setSpan(regularSpan(), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        bold.forEach {
            val index = text.indexOf(it)
            if (index >= 0) {
                spannableString.setSpan(boldSpan(), index, index + it.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        setText(spannableString)
    }
}
