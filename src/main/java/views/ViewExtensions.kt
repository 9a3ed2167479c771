package views

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object ViewExtensions {
    /** The activity that shows [view], found through the wrappers of its context; null if none. */
    fun findActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
