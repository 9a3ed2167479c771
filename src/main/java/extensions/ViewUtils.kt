package extensions

import android.view.View
import androidx.core.view.doOnNextLayout

object ViewUtils {
    /**
     * Runs [action] now if the view has its size, else once its next layout is done; for a view
     * that is gone (which is not laid out), once its parent's is.
     */
    fun doAfterLayout(view: View, action: () -> Unit) {
        val laidOut = if (view.visibility == View.GONE) view.parent as? View ?: view else view
        if (laidOut.width > 0 && !laidOut.isLayoutRequested) action() else laidOut.doOnNextLayout { action() }
    }
}
