package qn

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.briberel.epg.R

object ViewUtils {
    /** Sets the text in the app's regular font. */
    @JvmStatic
    fun applyFont(view: TextView) {
        view.typeface = ResourcesCompat.getFont(view.context, R.font.regular)
    }
}
