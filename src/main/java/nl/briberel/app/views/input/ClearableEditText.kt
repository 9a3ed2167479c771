/*
 * onTextChanged puts the close icon in the end slot whenever there is text and takes it away when
 * the field is empty. onTouchEvent treats a finger lifted inside the end padding, where the icon
 * sits, as a tap on the icon. Clearing the text fires onTextChanged again, which removes the icon.
 */
package nl.briberel.app.views.input

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import com.briberel.epg.R

/** A text field with a clear button at its end while it holds text: a tap on the button empties it. */
class ClearableEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private val clearIcon = AppCompatResources.getDrawable(context, R.drawable.icon_close)

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (text.isNullOrEmpty()) null else clearIcon, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // totalPaddingEnd includes the icon's width, so with a width of 600 and a totalPaddingEnd
        // of 80, a lift at x of 520 or more clears.
        if (event.action == MotionEvent.ACTION_UP && !text.isNullOrEmpty() && event.x >= width - totalPaddingEnd) {
            text?.clear()
            // Consuming the event keeps the field from handling that tap.
            return true
        }
        return super.onTouchEvent(event)
    }
}
